package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import ir.norsavia.fg.R;
import ir.norsavia.fg.ui.ActivityLogin;
import ir.norsavia.fg.ui.ActivityVerification;

import java9.util.function.BiConsumer;

public final class LoginResultConsumer implements BiConsumer {
    public final ActivityLogin activity;
    public final String phone;

    public LoginResultConsumer(ActivityLogin activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public final void accept(Object o2, Object o) {
        Integer result = (Integer) o2;
        activity.setLoading(false);
        if (result.intValue() == 200) {
            Intent intent = new Intent(activity, ActivityVerification.class);
            intent.putExtra("action", "login");
            intent.putExtra("phone", phone);
            activity.startActivity(intent);
            activity.finish();
        } else if (result.intValue() == 404) {
            // No account has this phone number.
            Toast.makeText(activity, activity.getString(R.string.wrong_phone), Toast.LENGTH_LONG).show();
        } else if (result.intValue() == 429) {
            Toast.makeText(activity,
                    "\u062a\u0639\u062f\u0627\u062f \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0634\u0645\u0627 \u0632\u06cc\u0627\u062f \u0634\u062f\u0647 \u0627\u0633\u062a. \u06f1\u06f5 \u062f\u0642\u06cc\u0642\u0647 \u062f\u06cc\u06af\u0631 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f",
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.internal_error), Toast.LENGTH_LONG).show();
        }
    }
}
