/*
 * Dismiss listener that clears the home activity's alertDialog field and then asks the activity to
 * show its data saver dialog, chaining the next home dialog after this one.
 */
package app.listeners;

import android.content.DialogInterface;

import ir.norsavia.fg.ui.ActivityHome;

public final class HomeDismissRefreshListener implements DialogInterface.OnDismissListener {
    public final ActivityHome activity;

    public HomeDismissRefreshListener(ActivityHome activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        activity.alertDialog = null;
        activity.showDataSaverDialog();
    }
}
