/*
 * Completion handler for the update check started from the about screen. It first closes the
 * progress dialog if it is still showing. On an error it logs it and shows a retry toast.
 * Otherwise it reads the saved UpdateInfo from PrefsStore and either says the app is current or
 * opens a non-cancelable update dialog whose buttons go to UpdateAcceptCallback and
 * UpdateDialogCallback.
 */
package app.listeners;

import android.graphics.Typeface;
import android.widget.Toast;

import app.core.AppUtils;
import app.core.Logger;
import app.core.PrefsStore;
import app.update.UpdateInfo;
import com.afollestad.materialdialogs.MaterialDialog;
import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.R;
import ir.norsavia.fg.ui.ActivityAbout;

import java9.util.function.BiConsumer;

public final class UpdateResultConsumer2 implements BiConsumer {

    public final ActivityAbout activity;
    public final MaterialDialog dialog;

    public UpdateResultConsumer2(ActivityAbout activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object o, Object o2) {
        // The second argument is the throwable. The first, the task result, is ignored because the
        // update details are read from PrefsStore instead.
        Throwable error = (Throwable) o2;
        // The dialog may be null or already closed, so both cases are checked before dismissing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (error != null) {
            Logger.forest.error(error.getMessage());
            Toast.makeText(activity,
                    "\u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f ...",
                    Toast.LENGTH_LONG).show();
        } else {
            UpdateInfo info = PrefsStore.updateInfo();
            // The saved version code is compared with the fixed value 120. For example, 120 or
            // lower shows the up-to-date toast, while 121 opens the update dialog.
            if (info.versionCode <= 120) {
                Logger.forest.debug("no need to update-> " + info.toString());
                Toast.makeText(activity,
                        "\u0634\u0645\u0627 \u0627\u0632 \u0622\u062e\u0631\u06cc\u0646 \u0646\u0633\u062e\u0647 \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0645\u06cc\u06a9\u0646\u06cc\u062f.",
                        Toast.LENGTH_LONG).show();
            } else {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title = "\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc";
                builder.content(R.string.msg_update);
                Typeface mediumFont = HamGuard.getMediumTypeface();
                Typeface regularFont = HamGuard.getRegularTypeface();
                builder.mediumFont = mediumFont;
                builder.regularFont = regularFont;
                // Back presses, outside touches and button clicks cannot close this dialog on
                // their own, so the callbacks decide when it goes; UpdateDialogCallback dismisses
                // it itself.
                builder.cancelable = false;
                builder.canceledOnTouchOutside = false;
                builder.autoDismiss = false;
                builder.canceledOnTouchOutside = false;
                builder.positiveText = "\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc";
                builder.negativeText = "\u0628\u0639\u062f\u0627";
                builder.positiveColor(AppUtils.getColorCompat(R.color.colorPrimaryDark));
                // Both callbacks get the same UpdateInfo, so the negative one can check its
                // mandatory flag.
                builder.onPositiveCallback = new UpdateAcceptCallback(activity, info);
                builder.onNegativeCallback = new UpdateDialogCallback(activity, info);
                new MaterialDialog(builder).show();
            }
        }
    }
}
