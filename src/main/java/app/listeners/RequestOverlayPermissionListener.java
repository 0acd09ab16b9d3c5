/*
 * Dialog button callback that closes the dialog and opens the system screen where the user can let
 * this app draw over other apps.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;

import ir.norsavia.fg.ui.ActivityApplications;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Objects;

public final class RequestOverlayPermissionListener implements MaterialDialog.SingleButtonCallback {
    public final ActivityApplications activity;

    public RequestOverlayPermissionListener(ActivityApplications activityApplications) {
        this.activity = activityApplications;
    }

    @Override
    public final void onClick(MaterialDialog messageDialog, DialogAction action) {
        ActivityApplications activityApplications = this.activity;
        Objects.requireNonNull(activityApplications);
        messageDialog.dismiss();
        try {
            // The screen is started for a result with request code 1002, so the answer returns to
            // ActivityApplications.onActivityResult under that code; any launch failure is
            // swallowed.
            activityApplications.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activityApplications.getPackageName())), 1002);
        } catch (Exception unused) {
        }
    }
}
