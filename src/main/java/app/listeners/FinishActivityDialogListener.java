package app.listeners;

import ir.norsavia.fg.ui.ActivityApplications;
import f.a.a.b;
import f.a.a.f_2;

import java.util.Objects;

/**
 * Dialog action that ends ActivityApplications.
 */
public final class FinishActivityDialogListener implements f_2.e_2 {
    public final ActivityApplications activity;

    public FinishActivityDialogListener(ActivityApplications activityApplications) {
        this.activity = activityApplications;
    }

    @Override
    public final void a(f_2 messageDialog, b action) {
        ActivityApplications activityApplications = this.activity;
        Objects.requireNonNull(activityApplications);
        // Dismissed before finish() so the dialog is not left attached to a finishing activity.
        messageDialog.dismiss();
        activityApplications.finish();
    }
}
