package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;

import ir.norsavia.fg.ui.ActivityHome;

public final class HomeSaveNoDataListener implements DialogInterface.OnClickListener {
    public final ActivityHome activity;
    public final CheckBox checkBox;
    public final Intent intent;

    public HomeSaveNoDataListener(ActivityHome activity, CheckBox checkBox, Intent intent) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.intent = intent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.prefs.edit().putBoolean("nodata", checkBox.isChecked()).apply();
        activity.startActivity(intent);
    }
}
