/*
 * Dismiss listener that clears the home activity's alertDialog field once the dialog closes, so
 * the activity no longer refers to a dialog that is gone.
 */
package app.listeners;

import android.content.DialogInterface;

import ir.norsavia.fg.ui.ActivityHome;

public final class HomeDismissListener2 implements DialogInterface.OnDismissListener {
    public final ActivityHome activity;

    public HomeDismissListener2(ActivityHome activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        activity.alertDialog = null;
    }
}
