/*
 * Collapses or expands the Iran sites list in SitesFragment on each click and swaps the arrow icon
 * to match.
 */
package app.listeners;

import android.view.View;

import ir.norsavia.fg.R;

public final class ExpandClickListener implements View.OnClickListener {
    public final SitesFragment section;

    public ExpandClickListener(SitesFragment sitesFragment) {
        this.section = sitesFragment;
    }

    @Override
    public final void onClick(View view) {
        SitesFragment sitesFragment = this.section;
        // Visibility 0 is VISIBLE and 8 is GONE, so a collapsed list frees its layout space; the
        // down arrow marks the collapsed state.
        if (sitesFragment.binding.iranSitesList.getVisibility() == 0) {
            sitesFragment.binding.iranSitesList.setVisibility(8);
            sitesFragment.binding.iranSiteImage.setImageResource(R.drawable.ic_arrow_down);
        } else {
            sitesFragment.binding.iranSitesList.setVisibility(0);
            sitesFragment.binding.iranSiteImage.setImageResource(R.drawable.ic_arrow_up);
        }
    }
}
