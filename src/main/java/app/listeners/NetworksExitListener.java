/*
 * Keeps the ActivityNetworks passed in, because the callback receives only the dialog. The dialog
 * is dismissed before the screen finishes, so it does not outlive its window.
 */
package app.listeners;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.norsavia.fg.ui.ActivityNetworks;

/** "Cancel" on the unusable-browser warning: closes it and leaves the screen. */
public final class NetworksExitListener implements MaterialDialog.SingleButtonCallback {
    public final ActivityNetworks activity;

    public NetworksExitListener(ActivityNetworks activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        activity.finish();
    }
}
