/*
 * Completion handler for the home update check. On failure it only logs. Otherwise it reads the
 * saved UpdateInfo and, for a higher version, shows a non-cancelable dialog. Its positive button
 * goes to OpenItemDialogListener and its negative button to DismissDialogListener.
 */
package app.listeners;

import app.core.AppUtils;
import app.core.Logger;
import app.core.PrefsStore;
import app.update.UpdateInfo;
import com.afollestad.materialdialogs.MaterialDialog;
import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.R;
import ir.norsavia.fg.ui.ActivityHome;

import java9.util.function.BiConsumer;

/** Home twin of UpdateResultConsumer2: runs at startup, so only a newer version shows anything. */
public final class UpdateResultConsumer implements BiConsumer {
    public final ActivityHome activity;

    public UpdateResultConsumer(ActivityHome activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o, Object o2) {
        if (o2 != null) {
            Logger.forest.error((Throwable) o2);
            return;
        }
        // The result argument o is ignored, and the info is read back from PrefsStore instead.
        UpdateInfo info = PrefsStore.updateInfo();
        // 120 equals BuildConfig.VERSION_CODE. A versionCode of 120 or lower is only logged; 121
        // or higher shows the dialog.
        if (info.versionCode <= 120) {
            Logger.forest.debug("no need to update-> " + info);
            return;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title = "بروزرسانی";
        builder.content(activity.getString(R.string.msg_update));
        builder.mediumFont = HamGuard.getMediumTypeface();
        builder.regularFont = HamGuard.getRegularTypeface();
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        // With autoDismiss false the buttons do not close the dialog themselves, so each callback
        // must dismiss it.
        builder.autoDismiss = false;
        builder.positiveText = "بروزرسانی";
        builder.negativeText = "بعدا";
        builder.positiveColor(AppUtils.getColorCompat(R.color.colorPrimaryDark));
        builder.onPositiveCallback = new OpenItemDialogListener(activity, info);
        builder.onNegativeCallback = DismissDialogListener.INSTANCE;
        new MaterialDialog(builder).show();
    }
}
