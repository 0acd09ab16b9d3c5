/*
 * Dialog callback that dismisses the dialog and then finishes the ActivityTiming it was built
 * with. The one button both closes the prompt and leaves that screen.
 */
package app.listeners;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import ir.norsavia.fg.ui.ActivityTiming;

public final class TimingExitListener implements MaterialDialog.SingleButtonCallback {
    public final ActivityTiming activity;

    public TimingExitListener(ActivityTiming activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        activity.finish();
    }
}
