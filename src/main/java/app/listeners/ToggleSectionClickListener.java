/*
 * Click handler that shows or hides the user sites list in SitesFragment and flips the arrow icon
 * beside it.
 */
package app.listeners;

import android.view.View;

import ir.norsavia.fg.R;

public final class ToggleSectionClickListener implements View.OnClickListener {
    public final SitesFragment section;

    public ToggleSectionClickListener(SitesFragment sitesFragment) {
        this.section = sitesFragment;
    }

    @Override
    public final void onClick(View view) {
        SitesFragment sitesFragment = this.section;
        // Visibility 0 means VISIBLE; hiding uses 8 (GONE) so the list takes no space, and the
        // down arrow marks it as collapsed.
        if (sitesFragment.binding.userSitesList.getVisibility() == 0) {
            sitesFragment.binding.userSitesList.setVisibility(8);
            sitesFragment.binding.userSiteImage.setImageResource(R.drawable.ic_arrow_down);
        } else {
            sitesFragment.binding.userSitesList.setVisibility(0);
            sitesFragment.binding.userSiteImage.setImageResource(R.drawable.ic_arrow_up);
        }
    }
}
