/*
 * Drives AdminServiceN through Robolectric. PrefsStore turns protection on and flags one package,
 * the usage-stats shadow feeds foreground events, and the main looper is stepped so the service's
 * timed passes run. The checks cover three states in order: a flagged app in front, an unflagged
 * app in front, and protection switched off while the service is running.
 */
package ir.norsavia.fg.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.os.Looper;
import app.core.PrefsStore;
import ir.norsavia.fg.AppTest;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** While protection is on (no device owner) the service sends a locked app away; off, it stops. */
public class AdminServiceNTest extends AppTest {
    @Test
    public void sendsLockedForegroundAppHomeAndStopsWhenProtectionIsOff() {
        PrefsStore.setBooleanPref(PrefsStore.KEY_LOCK_ENABLED, true);
        PrefsStore.setPackageFlag("com.game", true);
        UsageStatsManager usage = RuntimeEnvironment.getApplication().getSystemService(UsageStatsManager.class);
        // The event is added before the service is built, so it is already recorded when the first
        // pass runs during idle().
        shadowOf(usage).addEvent("com.game", System.currentTimeMillis() - 1000, UsageEvents.Event.MOVE_TO_FOREGROUND);

        AdminServiceN service = Robolectric.buildService(AdminServiceN.class).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        // Starting the command must also put the service in the foreground, with a notification on
        // the channel named foreground.
        assertEquals("foreground", shadowOf(service).getLastForegroundNotification().getChannelId());
        Intent away = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, away.getAction());
        assertTrue(away.hasCategory(Intent.CATEGORY_HOME));

        // an app that is not locked stays
        shadowOf(usage).addEvent("com.chat", System.currentTimeMillis() - 500, UsageEvents.Event.MOVE_TO_FOREGROUND);
        // Advancing one second of looper time lets the service make another pass. It must start no
        // activity, because com.chat has no package flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, shadowOf(service).getNextStartedActivity());

        PrefsStore.setBooleanPref(PrefsStore.KEY_LOCK_ENABLED, false);
        // The service does not stop the moment the preference flips. It only stops on its next
        // timed pass, one second of looper time later.
        assertFalse(shadowOf(service).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
