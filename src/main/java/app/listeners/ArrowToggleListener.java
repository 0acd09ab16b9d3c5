/*
 * Click handler for the sites screen that shows or hides the other-sites list and keeps the arrow
 * icon in step with it, working through the binding of the SitesFragment it was given.
 */
package app.listeners;

import android.view.View;

import ir.norsavia.fg.R;

public final class ArrowToggleListener implements View.OnClickListener {

    public final SitesFragment holder;

    public ArrowToggleListener(SitesFragment holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Expands or collapses the details and flips the arrow to match.
        if (holder.binding.otherSitesList.getVisibility() == View.VISIBLE) {
            // Only the list's visibility is read, and the arrow is set again on every click, so
            // the icon always follows whatever state the list was in before the click.
            holder.binding.otherSitesList.setVisibility(View.GONE);
            holder.binding.otherSiteImage.setImageResource(R.drawable.ic_arrow_down);
        } else {
            holder.binding.otherSitesList.setVisibility(View.VISIBLE);
            holder.binding.otherSiteImage.setImageResource(R.drawable.ic_arrow_up);
        }
    }
}
