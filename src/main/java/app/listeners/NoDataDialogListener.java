/*
 * Dialog button listener on the home screen that saves whether its checkbox was ticked under the
 * "nodata" preference key.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.CheckBox;

import ir.norsavia.fg.ui.ActivityHome;

public final class NoDataDialogListener implements DialogInterface.OnClickListener {
    public final ActivityHome activity;
    public final CheckBox checkBox;

    public NoDataDialogListener(ActivityHome activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so no result is checked here.
        activity.prefs.edit().putBoolean("nodata", checkBox.isChecked()).apply();
    }
}
