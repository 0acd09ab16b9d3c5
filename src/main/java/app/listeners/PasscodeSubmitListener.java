/*
 * Checks the typed passcode against the stored hash. On a match it clears HamGuard's active flag,
 * opens ActivityHome and finishes this screen, so back does not return to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.core.AppUtils;
import app.core.PrefsStore;
import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.ui.ActivityHome;
import ir.norsavia.fg.ui.ActivityPasscode;

/** Passcode gate: the right passcode (compared as stored, hashed) unlocks the app and opens home. */
public final class PasscodeSubmitListener implements View.OnClickListener {
    public final ActivityPasscode activity;

    public PasscodeSubmitListener(ActivityPasscode activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String typed = activity.binding.oldPassEdit.getText().toString();
        // Only the hex digest of the input is compared with the stored string. On a mismatch the
        // screen stays open and shows a toast.
        if (!PrefsStore.getStringPref(PrefsStore.passwordHashKey, "").equals(AppUtils.digestToHex(typed))) {
            Toast.makeText(activity, "رمز عبور فعلی نادرست است", Toast.LENGTH_SHORT).show();
            return;
        }
        // The flag is cleared before ActivityHome is started, so it is already false when home is
        // created.
        HamGuard.setActive(false);
        activity.startActivity(new Intent(activity, ActivityHome.class));
        activity.finish();
    }
}
