package app.listeners;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.norsavia.fg.ui.ActivityNetworks;

/** "Install" on the unusable-browser warning: closes it and downloads the safe browser. */
public final class NetworksReloadListener implements MaterialDialog.SingleButtonCallback {
    public final ActivityNetworks activity;

    public NetworksReloadListener(ActivityNetworks activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        activity.downloadUpdate();
    }
}
