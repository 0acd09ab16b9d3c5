package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import ir.norsavia.fg.ui.ActivityHome;

/** The user refused the VPN: handled as a cancelled consent request. */
public final class HomeLockConfirmListener implements DialogInterface.OnClickListener {
    public final ActivityHome activity;

    public HomeLockConfirmListener(ActivityHome activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.onActivityResult(1, Activity.RESULT_CANCELED, null);
    }
}
