/*
 * Forwards each change of a checkable control to ActivityTiming.applyTimingState, passing only the
 * new checked value.
 */
package app.listeners;

import android.widget.CompoundButton;

import ir.norsavia.fg.ui.ActivityTiming;

public final class LockCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final ActivityTiming activity;

  @Override public final void onCheckedChanged(final CompoundButton ignored_button, boolean checked) {
    activity.applyTimingState(checked);
  }

  public LockCheckedListener(final ActivityTiming activity) {
    this.activity = activity;
  }
}
