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
        if (holder.binding.detailsLayout.getVisibility() == View.VISIBLE) {
            holder.binding.detailsLayout.setVisibility(View.GONE);
            holder.binding.arrowIcon.setImageResource(R.drawable.ic_arrow_down);
        } else {
            holder.binding.detailsLayout.setVisibility(View.VISIBLE);
            holder.binding.arrowIcon.setImageResource(R.drawable.ic_arrow_up);
        }
    }
}
