/*
 * Dialog button handler that stores the checkbox state under the "nodoze" key of the home
 * activity's preferences, whichever button was pressed; apply() writes asynchronously.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.CheckBox;

import ir.norsavia.fg.ui.ActivityHome;

public final class NoDozeToggleListener implements DialogInterface.OnClickListener {
  public final ActivityHome home;
  public final CheckBox checkBox;

  @Override public final void onClick(final DialogInterface ignored_dialog, final int ignored_which) {
    home.prefs.edit().putBoolean("nodoze", checkBox.isChecked()).apply();
  }

  public NoDozeToggleListener(final ActivityHome home, final CheckBox checkBox) {
    this.home = home;
    this.checkBox = checkBox;
  }
}
