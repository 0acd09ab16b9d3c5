/*
 * Per-row switch listener that reports the new checked state, with the position captured at bind
 * time, to the adapter's ItemCheckListener. The listener is read when the event fires, so one set
 * or cleared later still applies; with none set, nothing happens.
 */
package app.ui.handlers.v2;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final AppListAdapter owner;
  public final int position;

  @Override public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
    AppListAdapter.ItemCheckListener listener = owner.listener;
    if (listener != null) {
      listener.onItemChecked(position, isChecked);
    }
  }

  public CheckedChangeListener(final AppListAdapter owner, final int position) {
    this.owner = owner;
    this.position = position;
  }
}
