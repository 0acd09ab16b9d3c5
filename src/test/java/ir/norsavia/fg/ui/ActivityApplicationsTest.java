/*
 * Tests the applications screen against a Robolectric package manager seeded with launcher
 * activities, locks stored in PrefsStore, and shadowed DevicePolicyManager, UserManager and
 * AppOpsManager. The first test makes the app device owner and checks the list contents and order.
 * It then checks that each row or switch click both stores the choice and applies it through the
 * system service, and that reopening the screen reads the stored state. The second test walks the
 * permission dialogs in order: usage access, then overlay, then none.
 */
package ir.norsavia.fg.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.os.UserManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import app.core.PrefsStore;
import ir.norsavia.fg.AppTest;
import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** The applications screen lists launchable apps and stores/applies the locks. */
public class ActivityApplicationsTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Adds pkg/.Main with the given label and an ACTION_MAIN plus CATEGORY_LAUNCHER filter; only
     * packages with such an activity appear in the list.
     */
    private void installLaunchable(String pkg, String label) {
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main).nonLocalizedLabel = label;
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    /**
     * The screen stays open only with parent=home. Rows arrive asynchronously, so this returns
     * once at least one row is attached.
     */
    private ActivityApplications open() throws InterruptedException {
        Intent intent = new Intent(app, ActivityApplications.class).putExtra("parent", "home");
        ActivityApplications activity = Robolectric.buildActivity(ActivityApplications.class, intent).setup().get();
        waitUntil(() -> activity.binding.appsList.getChildCount() > 0);
        return activity;
    }

    /**
     * appState is each row's switch. Below, checked means unlocked and unchecked means locked.
     */
    private static CompoundButton state(ActivityApplications activity, int row) {
        return activity.binding.appsList.getChildAt(row).findViewById(R.id.appState);
    }

    /**
     * Searches the view tree depth-first for the first Button whose text equals the label, and
     * returns null if none does, so a missing label fails at the caller's click.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) return (Button) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void listsLaunchableAppsAndStoresAndAppliesLocksForDeviceOwner() throws Exception {
        installLaunchable("com.game", "Game");
        installLaunchable("com.chat", "Chat");
        PackageInfo hidden = new PackageInfo();
        hidden.packageName = "com.service"; // no launcher activity: not listed
        shadowOf(app.getPackageManager()).installPackage(hidden);
        DevicePolicyManager dpm = app.getSystemService(DevicePolicyManager.class);
        ComponentName admin = HamGuard.getAdminComponent();
        // Being both active admin and device owner sends the screen down its owner path, which the
        // hidden app and the visible bluetooth switch below depend on.
        shadowOf(dpm).setActiveAdmin(admin);
        shadowOf(dpm).setDeviceOwner(admin);
        PrefsStore.setBooleanPref(PrefsStore.KEY_LOCK_ENABLED, true);

        ActivityApplications activity = open();
        assertEquals(2, activity.binding.appsList.getChildCount());
        for (int i = 0; i < 2; i++) {
            TextView name = activity.binding.appsList.getChildAt(i).findViewById(R.id.appName);
            // Chat comes first although Game was installed first, so rows are ordered by label.
            assertEquals(i == 0 ? "Chat" : "Game", name.getText().toString());
        }
        assertEquals(View.INVISIBLE, activity.binding.loadingView.getVisibility());

        // turning a row off stores the lock and hides the app for the device owner
        state(activity, 1).performClick();
        assertTrue(PrefsStore.getPackages().contains("com.game"));
        assertTrue(dpm.isApplicationHidden(admin, "com.game"));

        // the install and bluetooth switches (bluetooth shown to the device owner) store and apply
        UserManager users = app.getSystemService(UserManager.class);
        assertEquals(View.VISIBLE, activity.binding.bluetoothSwitch.getVisibility());
        activity.binding.appsSwitch.performClick();
        activity.binding.bluetoothSwitch.performClick();
        assertTrue(PrefsStore.getBooleanPref(PrefsStore.KEY_PRIMARY_RESTRICTION, false));
        assertTrue(PrefsStore.getBooleanPref(PrefsStore.KEY_SECONDARY_RESTRICTION, false));
        assertTrue(users.hasUserRestriction(UserManager.DISALLOW_INSTALL_APPS));
        assertTrue(users.hasUserRestriction(UserManager.DISALLOW_BLUETOOTH));

        // the list shown again reads the stored locks
        ActivityApplications again = open();
        assertTrue(state(again, 0).isChecked());
        assertFalse(state(again, 1).isChecked());
        state(again, 1).performClick();
        assertFalse(PrefsStore.getPackages().contains("com.game"));
        assertFalse(dpm.isApplicationHidden(admin, "com.game"));
    }

    @Test
    public void permissionDialogsAskForUsageAccessThenOverlay() throws Exception {
        installLaunchable("com.game", "Game");
        // opened from anywhere but home: the screen closes at once
        assertTrue(Robolectric.buildActivity(ActivityApplications.class).setup().get().isFinishing());

        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // MODE_DEFAULT does not count as usage access, so the first dialog shown is the
        // usage-access one.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        // no usage access: its dialog; confirm opens the usage-access settings
        ActivityApplications activity = open();
        Dialog usage = ShadowDialog.getLatestDialog();
        assertTrue(usage.isShowing());
        button(usage.getWindow().getDecorView(), "تایید").performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // A second screen shows the same dialog; declining with the later button closes that
        // screen.
        ActivityApplications later = open();
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "بعدا").performClick();
        assertTrue(later.isFinishing());

        // the install switch of a non-owner stores the flag and locks the installer package
        activity.binding.appsSwitch.performClick();
        assertTrue(PrefsStore.getBooleanPref(PrefsStore.KEY_PRIMARY_RESTRICTION, false));
        assertTrue(PrefsStore.getPackages().contains("com.android.packageinstaller"));

        // with usage access but no overlay permission: the overlay dialog, request 1002
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ActivityApplications second = open();
        Dialog overlay = ShadowDialog.getLatestDialog();
        // Comparing against usage proves that a new dialog was raised, rather than the old one
        // being found again.
        assertTrue(overlay != usage && overlay.isShowing());
        button(overlay.getWindow().getDecorView(), "تایید").performClick();
        ShadowActivity.IntentForResult request = shadowOf(second).getNextStartedActivityForResult();
        assertEquals(1002, request.requestCode);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());

        // both granted: no dialog
        ShadowSettings.setCanDrawOverlays(true);
        open();
        // A dialog-free open is detected by getLatestDialog still returning the overlay dialog.
        assertTrue(ShadowDialog.getLatestDialog() == overlay);
    }
}
