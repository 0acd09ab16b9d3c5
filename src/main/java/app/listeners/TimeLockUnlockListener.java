/*
 * Ends the timed lock on a passcode match. It leaves lock task mode, clears the stored timing flag
 * and both stored times, then finishes ActivityTimeLock. On a mismatch it only shows a toast and
 * leaves everything unchanged.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.core.AppUtils;
import app.core.Logger;
import app.core.PrefsStore;
import ir.norsavia.fg.ui.ActivityTimeLock;

/** The right passcode ends the timed lock (lock task and stored times) and leaves the screen. */
public final class TimeLockUnlockListener implements View.OnClickListener {
    public final ActivityTimeLock activity;

    public TimeLockUnlockListener(ActivityTimeLock activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String typed = activity.binding.inputEdit.getText().toString();
        if (!PrefsStore.getStringPref(PrefsStore.passwordHashKey, "").equals(AppUtils.digestToHex(typed))) {
            Toast.makeText(activity, "رمز عبور فعلی نادرست است", Toast.LENGTH_SHORT).show();
            return;
        }
        // Any exception from stopLockTask is only logged. The stored timing state is reset even if
        // leaving lock task fails.
        try {
            activity.stopLockTask();
        } catch (Exception ex) {
            Logger.forest.error("error in stop LockTaskMode: " + ex.getMessage());
        }
        // The flag goes to false and both times go to 0, so no saved start or length stays behind.
        PrefsStore.setBooleanPref(PrefsStore.KEY_TIMING_ENABLED, false);
        PrefsStore.putLong(PrefsStore.KEY_LOCK_START_TIME, 0);
        PrefsStore.putLong(PrefsStore.KEY_LOCK_TIME, 0);
        activity.finish();
    }
}
