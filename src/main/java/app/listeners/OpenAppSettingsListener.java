/*
 * Dialog callback tied to an ActivityHome. It closes the dialog and opens the system details page
 * for the package that this activity belongs to.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import ir.norsavia.fg.ui.ActivityHome;

/** Opens this app's details screen in the system settings (autostart on Xiaomi devices). */
public final class OpenAppSettingsListener implements MaterialDialog.SingleButtonCallback {
    public final ActivityHome activity;

    public OpenAppSettingsListener(ActivityHome activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        // ACTION_APPLICATION_DETAILS_SETTINGS expects a package: URI. getPackageName() makes it
        // name whatever package this build runs as.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
