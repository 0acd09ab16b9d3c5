package app.listeners;

import app.core.PrefsStore;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import ir.norsavia.fg.ui.ActivitySettings;

/** Deactivation asks for the passcode first; with none set there is nothing to confirm. */
public final class DeactivateConfirmCallback implements MaterialDialog.SingleButtonCallback {
    public final ActivitySettings activity;

    public DeactivateConfirmCallback(ActivitySettings activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        if (PrefsStore.getStringPref(PrefsStore.passwordHashKey, "").isEmpty()) {
            activity.clearAppData();
        } else {
            activity.showConfirmDialog(true);
        }
    }
}
