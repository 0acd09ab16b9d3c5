/*
 * Register button handler. It reads the name and phone fields and, when they pass a basic check,
 * turns on loading, runs RegisterTask on the app executor and hands the result to
 * RegisterResultConsumer.
 */
package app.listeners;

import android.view.View;

import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.ui.ActivityRegister;

public final class RegisterClickListener implements View.OnClickListener {
    public final ActivityRegister activity;

    public RegisterClickListener(ActivityRegister activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String name = activity.binding.nameEdit.getEditableText().toString();
        String phone = activity.binding.phoneEdit.getEditableText().toString();
        // Needs a name and an 11-digit phone number.
        if (name.trim().length() != 0 && phone.trim().length() == 11) {
            // Trimming is used only for the check, so the untrimmed name and phone are sent. A
            // failing check does nothing and shows no message; for example, a name made only of
            // spaces is rejected.
            activity.setLoading(true);
            HamGuard.getExecutor().supplyAsync(new RegisterTask(name, phone))
                    .whenComplete(new RegisterResultConsumer(activity, phone, name));
        }
    }
}
