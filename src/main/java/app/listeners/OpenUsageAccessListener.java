/*
 * Dialog button callback that closes the dialog and opens the system Usage Access settings screen.
 * It first aims that screen at this app's own package and, if that launch throws, falls back to
 * the general screen.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;

import ir.norsavia.fg.ui.ActivityApplications;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Objects;

public final class OpenUsageAccessListener implements MaterialDialog.SingleButtonCallback {
    public final ActivityApplications activity;

    public OpenUsageAccessListener(ActivityApplications activityApplications) {
        this.activity = activityApplications;
    }

    @Override
    public final void onClick(MaterialDialog messageDialog, DialogAction action) {
        ActivityApplications activityApplications = this.activity;
        Objects.requireNonNull(activityApplications);
        messageDialog.dismiss();
        try {
            // A failure here, such as no activity handling the intent with package data, falls
            // through to the plain intent below.
            activityApplications.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS", Uri.parse("package:" + activityApplications.getPackageName())));
        } catch (Exception unused) {
            try {
                // A second failure is swallowed, so the user simply stays on the current screen.
                activityApplications.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
            } catch (Exception unused2) {
            }
        }
    }
}
