/*
 * Shows an indeterminate progress dialog, then runs UpdateCheckTask on HamGuard's executor. The
 * outcome goes, together with the dialog, to UpdateResultConsumer2.
 */
package app.listeners;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.ui.ActivityAbout;

public final class UpdateCheckClickListener implements View.OnClickListener {
    public final ActivityAbout activity;

    public UpdateCheckClickListener(ActivityAbout activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Progress dialog while the update info is fetched; UpdateResultConsumer2 dismisses it.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title = "بروزرسانی";
        builder.content("در حال دریافت ...");
        // true with a max of 0 makes the progress indeterminate.
        builder.progress(true, 0);
        builder.mediumFont = HamGuard.getMediumTypeface();
        builder.regularFont = HamGuard.getRegularTypeface();
        // Back and outside taps cannot close it, so only the result path ends it.
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        MaterialDialog dialog = new MaterialDialog(builder);
        dialog.show();
        // INSTANCE holds no state and is reused by every click.
        HamGuard.getExecutor().supplyAsync(UpdateCheckTask.INSTANCE)
                .whenComplete(new UpdateResultConsumer2(activity, dialog));
    }
}
