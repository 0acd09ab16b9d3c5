/*
 * Drives ActivityHome's startup: menu navigation, the first-run tutorial, startup prompts with a
 * don't-ask checkbox, the update check against SERVER, and seeding of built-in sites and default
 * preferences. start() builds the activity and idles the main looper so work posted during
 * creation runs before the asserts, while background results are awaited with waitUntil. Most
 * tests first store app_need_tutorial as false so the tutorial overlay stays away, and shown()
 * counts dialogs by class.
 */
package ir.norsavia.fg.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import androidx.appcompat.app.AlertDialog;
import app.data.site.ItemRecord;
import app.data.site.SiteDao;
import com.afollestad.materialdialogs.MaterialDialog;
import ir.norsavia.fg.AppTest;
import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.R;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

public class HomeStartTest extends AppTest {
    /**
     * Default preferences of the application, written to set up startup flags and read to check
     * what startup stored.
     */
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    ActivityHome start() {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Counts every dialog shown so far whose class matches. ShadowDialog keeps dialogs across
     * starts unless reset, so the count covers all starts in a test.
     */
    long shown(Class<?> type) {
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).count();
    }

    @Test
    public void menuOpensEachScreenWithParentHome() {
        // With the tutorial off and a stored name, the header must show that name, the expected
        // round text and the inactive status.
        prefs.edit().putBoolean("app_need_tutorial", false).putString("name", "Sara").commit();
        ActivityHome home = start();
        assertEquals("Sara", home.binding.usernameText.getText().toString());
        assertEquals("09150000000", home.binding.roundText.getText().toString());
        assertEquals(home.getString(R.string.deactive), home.binding.statusText.getText().toString());
        int[] buttons = {R.id.btnApplications, R.id.btnNetwork, R.id.btnTiming, R.id.btnSettings, R.id.btnAbout, R.id.btnHelp};
        Class<?>[] screens = {ActivityApplications.class, ActivityNetworks.class, ActivityTiming.class,
                ActivitySettings.class, ActivityAbout.class, ActivityHelp.class};
        // Each menu button must start its own screen with parent extra "home".
        // getNextStartedActivity consumes the intent it returns, so each pass sees only the start
        // caused by its own click.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals("home", opened.getStringExtra("parent"));
        }
        home.binding.loginRegisterButton.performClick();
        assertEquals(ActivityLogin.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tutorialEndStoresItAndGoesOn() throws Exception {
        // No app_need_tutorial flag is stored here, so the tutorial runs and the switch stays
        // visible while it does.
        ActivityHome home = start();
        assertEquals(View.VISIBLE, home.binding.switchButton.getVisibility());
        // Each of the five steps appears after a 250 ms delay. Its box is the first child of the
        // decor view's last child, and the box's second child is the button that advances it.
        for (int step = 0; step < 5; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
            ViewGroup box = (ViewGroup) ((ViewGroup) decor.getChildAt(decor.getChildCount() - 1)).getChildAt(0);
            ((Button) box.getChildAt(1)).performClick();
        }
        // After the last step the flag is stored as false, the switch is hidden, and startup goes
        // on to the update check, which writes update_info.
        assertFalse(prefs.getBoolean("app_need_tutorial", true));
        assertEquals(View.GONE, home.binding.switchButton.getVisibility());
        waitUntil(() -> prefs.contains("update_info"));
    }

    @Test
    public void dontAskAgainKeepsStartupPromptsAway() {
        String brand = Build.BRAND;
        // BRAND is a static field that outlives the test, so a vendor brand that brings up the
        // device prompt is set here and the real value is restored in finally.
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "Xiaomi");
        try {
            prefs.edit().putBoolean("app_need_tutorial", false).commit();
            // Resolve infos for the battery and background-data settings intents, together with an
            // enabled restrict-background status, let both system prompts show on start.
            ResolveInfo settings = new ResolveInfo();
            settings.activityInfo = new ActivityInfo();
            settings.activityInfo.packageName = "com.android.settings";
            Uri self = Uri.parse("package:" + RuntimeEnvironment.getApplication().getPackageName());
            ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
            pm.addResolveInfoForIntent(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS), settings);
            pm.addResolveInfoForIntent(new Intent(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS, self), settings);
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                    .setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED);

            start();
            Dialog xiaomi = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MaterialDialog).findFirst().get();
            ((CheckBox) xiaomi.findViewById(R.id.cbDontAsk)).setChecked(true);
            // Each prompt is an AlertDialog declined with don't-ask ticked, and idling the looper
            // lets the next one appear. Together with the device prompt this yields the nodoze,
            // nodata and dontAskForDevice flags.
            for (int prompt = 0; prompt < 2; prompt++) { // battery optimisation, then data saver
                AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
                ((CheckBox) dialog.findViewById(R.id.cbDontAsk)).setChecked(true);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(prefs.getBoolean("nodoze", false) && prefs.getBoolean("nodata", false)
                    && prefs.getBoolean("dontAskForDevice", false));

            // After the reset, a second start must show no dialog at all, so the stored flags keep
            // every startup prompt away.
            ShadowDialog.reset();
            start();
            assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "BRAND", brand);
        }
    }

    @Test
    public void updateDialogOnlyForANewerServerVersion() throws Exception {
        prefs.edit().putBoolean("app_need_tutorial", false).commit();
        try {
            // Dialogs are not reset between the two starts, so a count of one MaterialDialog means
            // version 120 raised no update dialog and version 121 raised exactly one.
            SERVER.versionCode = 120;
            start();
            waitUntil(() -> prefs.getString("update_info", "").contains("120"));
            SERVER.versionCode = 121;
            ActivityHome second = start();
            // The wait matches only a dialog whose base context is the second activity, so a
            // dialog from the first start cannot end it.
            waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> ((ContextWrapper) d.getContext()).getBaseContext() == second));
            assertEquals(1, shown(MaterialDialog.class));
        } finally {
            // SERVER's version code is shared across tests, so it is set back in finally even when
            // an assert fails.
            SERVER.versionCode = 0;
        }
    }

    @Test
    public void acceptedUpdateDownloadsWhenStorageIsGrantedAfterRecreation() throws Exception {
        prefs.edit().putBoolean("app_need_tutorial", false).commit();
        SERVER.versionCode = 121;
        // SERVER offers a three-byte apk. The update is accepted and the activity recreated before
        // storage is granted, and the intent that is finally started must carry the
        // package-archive MIME type.
        SERVER.files.put("update.apk", new byte[] {1, 2, 3});
        try {
            ActivityController<ActivityHome> home = Robolectric.buildActivity(ActivityHome.class).setup();
            waitUntil(() -> shown(MaterialDialog.class) == 1);
            Dialog update = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MaterialDialog).findFirst().get();
            assertTrue(ActivityNetworksTest.clickButton(update.getWindow().getDecorView(), "بروزرسانی"));
            home.recreate();
            assertEquals("application/vnd.android.package-archive", grantStorageUntilViewStarted(home.get()).getType());
        } finally {
            SERVER.versionCode = 0;
        }
    }

    @Test
    public void builtInSitesAndDefaultsAreStoredOnceOverTwoStarts() {
        // Two starts must leave the default preferences identical, so a second start writes no new
        // defaults. The site table must hold each built-in url once.
        start();
        Map<String, ?> afterFirst = new HashMap<>(prefs.getAll());
        start();
        assertEquals(afterFirst, prefs.getAll());
        List<ItemRecord> sites = ((SiteDao) HamGuard.getDatabase().siteDao()).getAllSites();
        // 86 presets name 82 distinct urls (two repeated, "" twice): each url once
        assertEquals(82, sites.size());
        assertEquals(82, sites.stream().map(s -> s.url).distinct().count());
        // One preset is checked for its stored type and enabled flag.
        assertTrue(sites.stream().anyMatch(s -> s.url.equals("wikipedia.org") && s.type == 3 && s.enable));
    }
}
