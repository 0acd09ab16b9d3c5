/*
 * Handles completion of the registration task on the register screen. It turns loading off and
 * branches on the returned status code. 200 opens the verification screen with the action, phone
 * and name as extras and closes this screen; 400 shows the user_exist message; 429 shows a fixed
 * notice; any other code shows internal_error.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import ir.norsavia.fg.R;
import ir.norsavia.fg.ui.ActivityRegister;
import ir.norsavia.fg.ui.ActivityVerification;

import java9.util.function.BiConsumer;

public final class RegisterResultConsumer implements BiConsumer {
    public final ActivityRegister activity;
    public final String phone;
    public final String name;

    public RegisterResultConsumer(ActivityRegister activity, String phone, String name) {
        this.activity = activity;
        this.phone = phone;
        this.name = name;
    }

    @Override
    public final void accept(Object o2, Object o) {
        ActivityRegister activity = this.activity;
        String phone = this.phone;
        String name = this.name;
        // RegisterTask returns -1 when its request fails, and -1 matches no branch, so it ends in
        // the internal_error toast.
        Integer result = (Integer) o2;
        activity.setLoading(false);
        if (result.intValue() == 200) {
            Intent intent = new Intent(activity, ActivityVerification.class);
            intent.putExtra("action", "register");
            intent.putExtra("phone", phone);
            intent.putExtra("name", name);
            activity.startActivity(intent);
            // finish() removes the register screen, so going back from verification does not
            // return here.
            activity.finish();
        } else if (result.intValue() == 400) {
            Toast.makeText(activity, activity.getString(R.string.user_exist), Toast.LENGTH_LONG).show();
        } else if (result.intValue() == 429) {
            Toast.makeText(activity,
                    "\u062a\u0639\u062f\u0627\u062f \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0634\u0645\u0627 \u0632\u06cc\u0627\u062f \u0634\u062f\u0647 \u0627\u0633\u062a. \u06f1\u06f5 \u062f\u0642\u06cc\u0642\u0647 \u062f\u06cc\u06af\u0631 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f",
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.internal_error), Toast.LENGTH_LONG).show();
        }
    }
}
