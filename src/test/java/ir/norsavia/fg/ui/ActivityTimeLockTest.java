/*
 * Checks that a due timed lock, started by AdminServiceN, opens ActivityTimeLock pinned in
 * lock-task mode, and that only the stored passcode unpins it and clears the timing preferences.
 * PrefsStore is seeded first. The service is then run and the main looper idled, so the activity
 * start it posts is recorded before getNextStartedActivity reads it back.
 */
package ir.norsavia.fg.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.core.AppUtils;
import app.core.PrefsStore;
import ir.norsavia.fg.AppTest;
import ir.norsavia.fg.services.AdminServiceN;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ActivityTimeLockTest extends AppTest {
    @Test
    public void dueTimedLockPinsTheScreenUntilTheRightPasscode() {
        long now = System.currentTimeMillis();
        PrefsStore.setBooleanPref(PrefsStore.KEY_LOCK_ENABLED, true);
        PrefsStore.setBooleanPref(PrefsStore.KEY_TIMING_ENABLED, true);
        // The window began a second ago and ends an hour from now (now + 3600000 ms), so the lock
        // is due when the service runs.
        PrefsStore.putLong(PrefsStore.KEY_LOCK_START_TIME, now - 1000);
        PrefsStore.putLong(PrefsStore.KEY_LOCK_TIME, now + 3600000);
        PrefsStore.setStringPref(PrefsStore.passwordHashKey, AppUtils.digestToHex("1234"));
        Robolectric.buildService(AdminServiceN.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityTimeLock.class.getName(), started.getComponent().getClassName());

        ActivityTimeLock a = Robolectric.buildActivity(ActivityTimeLock.class, started).setup().get();
        assertTrue(shadowOf(a).isLockTask());
        // Back is pressed before the attempts, so the assertions in the loop also show that back
        // neither finishes nor unpins the screen.
        a.onBackPressed();
        // The empty string and a wrong code get the same error toast and leave the screen pinned.
        // Toasts are reset on each pass so the latest toast belongs to that attempt.
        for (String typed : new String[] {"", "4321"}) {
            ShadowToast.reset();
            a.binding.inputEdit.setText(typed);
            a.binding.submitButton.performClick();
            assertEquals("رمز عبور فعلی نادرست است", ShadowToast.getTextOfLatestToast());
            assertFalse(a.isFinishing());
            assertTrue(shadowOf(a).isLockTask());
        }
        a.binding.inputEdit.setText("1234");
        a.binding.submitButton.performClick();
        assertTrue(a.isFinishing());
        assertFalse(shadowOf(a).isLockTask());
        // The defaults true and -1 differ from the expected values, so a key that was not written
        // fails these asserts rather than passing by default.
        assertFalse(PrefsStore.getBooleanPref(PrefsStore.KEY_TIMING_ENABLED, true));
        assertEquals(0, PrefsStore.getLongPref(PrefsStore.KEY_LOCK_TIME, -1));
    }
}
