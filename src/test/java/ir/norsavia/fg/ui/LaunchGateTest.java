/*
 * Covers the launch path. ActivitySplash stores remote-config extras, creates notification
 * channels, enables one of two launcher aliases and routes to ActivityHome, or to ActivityPasscode
 * when a passcode is set. Coming back from the background sends the app through splash again.
 * next() checks which activity was started and that the source is finishing, and returns the
 * intent so it can feed the next screen. setPasscode stores the passcode's digest and turns the
 * passcode flag on.
 */
package ir.norsavia.fg.ui;

import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.core.AppUtils;
import app.core.PrefsStore;
import ir.norsavia.fg.AppTest;
import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LaunchGateTest extends AppTest {
    static Intent next(Activity from, Class<?> expected) {
        // Robolectric returns null when nothing was started, so a missing start fails here with a
        // NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertTrue(from.isFinishing());
        return intent;
    }

    static Activity splash(Intent intent) {
        return Robolectric.buildActivity(ActivitySplash.class, intent).setup().get();
    }

    static void setPasscode(String passcode) {
        PrefsStore.setStringPref(PrefsStore.passwordHashKey, AppUtils.digestToHex(passcode));
        PrefsStore.setBooleanPref(PrefsStore.PASSWORD_ENABLED_KEY, true);
    }

    @Test
    public void splashStoresRemoteConfigEnablesAliasAndOpensHome() {
        // The hmdr.update_url extra is stored under its own key, while the unrelated "other" extra
        // is not stored.
        Activity shown = splash(new Intent(Intent.ACTION_MAIN).putExtra("hmdr.update_url", "u1").putExtra("other", "x"));
        next(shown, ActivityHome.class);
        assertEquals("u1", PrefsStore.getStringPref("hmdr.update_url", null));
        assertNull(PrefsStore.getStringPref("other", null));
        NotificationManager nm = shown.getSystemService(NotificationManager.class);
        for (String channel : new String[] {"foreground", "notify", "access"}) assertNotNull(nm.getNotificationChannel(channel));
        // Without a device owner the normal alias is enabled and the plus alias disabled. Once the
        // admin component owns the device, a second splash swaps them.
        PackageManager pm = shown.getPackageManager();
        ComponentName normal = new ComponentName(shown, "ir.norsavia.fg.norsavia");
        ComponentName plus = new ComponentName(shown, "ir.norsavia.fg.norsaviaPlus");
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(normal));
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(plus));

        shadowOf(shown.getSystemService(DevicePolicyManager.class)).setDeviceOwner(HamGuard.getAdminComponent());
        next(splash(new Intent(Intent.ACTION_MAIN)), ActivityHome.class);
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(normal));
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(plus));
    }

    @Test
    public void passcodeGateLetsOnlyTheStoredPasscodeIn() {
        setPasscode("2468");
        // The active flag set here must be cleared by a correct passcode.
        HamGuard.setActive(true);
        Intent toGate = next(splash(new Intent(Intent.ACTION_MAIN)), ActivityPasscode.class);
        ActivityPasscode gate = Robolectric.buildActivity(ActivityPasscode.class, toGate).setup().get();
        // The toast count is tracked instead of reset, so each wrong attempt, the empty one
        // included, must add exactly one toast and start nothing.
        int toasts = ShadowToast.shownToastCount();
        for (String typed : new String[] {"", "1357"}) {
            gate.binding.oldPassEdit.setText(typed);
            gate.binding.loginButton.performClick();
            assertEquals(++toasts, ShadowToast.shownToastCount());
            assertEquals("رمز عبور فعلی نادرست است", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(gate).getNextStartedActivity());
            assertFalse(gate.isFinishing());
        }
        gate.binding.oldPassEdit.setText("2468");
        gate.binding.loginButton.performClick();
        next(gate, ActivityHome.class);
        assertFalse(HamGuard.isActive());

        // register button: out to the launcher; back (no passcode extra from Splash): just closes
        gate = Robolectric.buildActivity(ActivityPasscode.class, toGate).setup().get();
        gate.binding.registerButton.performClick();
        Intent out = shadowOf(gate).getNextStartedActivity();
        assertTrue(out.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(gate.isFinishing());
        // A fresh gate is built for each case because the previous one is already finishing.
        gate = Robolectric.buildActivity(ActivityPasscode.class, toGate).setup().get();
        gate.getOnBackPressedDispatcher().onBackPressed();
        assertNull(shadowOf(gate).getNextStartedActivity());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void returnFromBackgroundLocksOnlyWithPasscode() {
        // The process lifecycle is driven by hand. Its ON_STOP marks the app as backgrounded, and
        // with no passcode a full return to home starts nothing and finishes nothing.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.setCurrentState(Lifecycle.State.RESUMED);
        ActivityController<ActivityHome> home = Robolectric.buildActivity(ActivityHome.class).setup();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        home.pause().stop().restart().resume();
        assertNull(shadowOf(home.get()).getNextStartedActivity());
        assertFalse(home.get().isFinishing());

        // With a passcode set, the same background-and-return sends home to ActivitySplash at
        // restart, before any resume, and splash then routes to the passcode gate.
        setPasscode("2468");
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        home.pause().stop().restart();
        Intent toSplash = next(home.get(), ActivitySplash.class);
        next(splash(toSplash), ActivityPasscode.class);
    }

    @Test
    public void permissionScreenShowsItsHeader() {
        // The permission screen must show its title view with the permission label.
        Activity screen = Robolectric.buildActivity(ActivityPermission.class).setup().get();
        TextView title = screen.findViewById(R.id.txtTitle);
        assertTrue(title.isShown());
        assertEquals(screen.getString(R.string.label_permission), title.getText().toString());
    }
}
