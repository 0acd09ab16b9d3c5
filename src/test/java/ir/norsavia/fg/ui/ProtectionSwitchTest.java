/*
 * Exercises the home switch. Turning it on starts AdminServiceN and ServiceSinkhole with the start
 * command; turning it off stops AdminServiceN and sends a stop command. Without prior VPN consent,
 * a confirm dialog and then the system request (code 1) come first. A refusal leaves protection
 * off with an error toast, and under a device owner still sets the VPN and private-DNS
 * restrictions. With consent, turning on also adds further restrictions and hides flagged
 * packages, and turning off lifts them. assertStatus checks the stored state, label and switch
 * together.
 */
package ir.norsavia.fg.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.UserManager;
import android.preference.PreferenceManager;
import androidx.appcompat.app.AlertDialog;
import app.core.PrefsStore;
import eu.faircode.netguard.ServiceSinkhole;
import ir.norsavia.fg.AppTest;
import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.R;
import ir.norsavia.fg.services.AdminServiceN;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

/** The home switch turns protection on and off, and AdminServiceN with it. */
public class ProtectionSwitchTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by startHome; each test calls startHome before touching it.
     */
    private ActivityHome home;

    private void startHome() {
        // The tutorial flag is stored as false first so its overlay does not intercept the switch.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("app_need_tutorial", false).commit();
        home = Robolectric.buildActivity(ActivityHome.class).setup().get();
    }

    /** Clicks the switch; with no consent dialog, waits until runSetup's progress dialog is gone. */
    private void toggle() throws InterruptedException {
        // The dialog is taken right after the click, while runSetup's progress dialog is still the
        // latest one.
        home.binding.switchButton.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil(() -> !progress.isShowing());
    }

    private void clickVpnDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling runs the work the button posts before the test reads its results.
        shadowOf(app.getMainLooper()).idle();
    }

    private void assertStatus(boolean on) {
        assertEquals(on, PrefsStore.isEnabled());
        assertEquals(home.getString(on ? R.string.active : R.string.deactive), home.binding.statusText.getText().toString());
        assertEquals(on, home.binding.switchButton.isChecked());
    }

    @Test
    public void switchOnStartsProtectionAndOffStopsIt() throws Exception {
        ShadowVpnService.setPrepareResult(null); // consent given before
        startHome();
        assertStatus(false);

        toggle();
        assertStatus(true);
        // Started services are read in order: AdminServiceN first, then ServiceSinkhole.
        Intent admin = shadowOf(app).getNextStartedService();
        assertEquals(AdminServiceN.class.getName(), admin.getComponent().getClassName());
        Intent vpn = shadowOf(app).getNextStartedService();
        assertEquals(ServiceSinkhole.class.getName(), vpn.getComponent().getClassName());
        assertEquals("start", vpn.getStringExtra("Command"));
        // the service as started runs in the foreground with its notification
        AdminServiceN service = Robolectric.buildService(AdminServiceN.class, admin).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        toggle();
        assertStatus(false);
        assertEquals(AdminServiceN.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        boolean vpnStopped = false; // (the sync with the safe browser binds in between)
        // Every remaining started intent is drained, so the stop command is found wherever it sits
        // in the queue.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) vpnStopped |= "stop".equals(i.getStringExtra("Command"));
        assertTrue(vpnStopped);
    }

    @Test
    public void deviceOwnerConsentRefusedGetsFallbackElseFullRestrictionsUntilOff() throws Exception {
        DevicePolicyManager dpm = app.getSystemService(DevicePolicyManager.class);
        UserManager users = app.getSystemService(UserManager.class);
        ComponentName admin = HamGuard.getAdminComponent();
        shadowOf(dpm).setActiveAdmin(admin);
        shadowOf(dpm).setDeviceOwner(admin);
        PackageInfo game = new PackageInfo();
        game.packageName = "com.game";
        shadowOf(app.getPackageManager()).installPackage(game);
        // com.game is installed and flagged, and the primary restriction is on, so hiding and
        // restrictions can be checked once protection turns on.
        PrefsStore.setPackageFlag("com.game", true);
        PrefsStore.setBooleanPref(PrefsStore.KEY_PRIMARY_RESTRICTION, true);
        startHome();

        // the VPN dialog's "no" cancels
        home.binding.switchButton.performClick();
        clickVpnDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(home.getString(R.string.msg_vpn_error), ShadowToast.getTextOfLatestToast());
        assertStatus(false);
        // "yes" asks the system (request 1); refused there: the message and the VPN/DNS fallback
        home.binding.switchButton.performClick();
        clickVpnDialog(AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult consent = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1, consent.requestCode);
        // The toast is reset so the check sees the toast caused by the cancelled result, not the
        // one from the earlier "no".
        ShadowToast.reset();
        shadowOf(home).receiveResult(consent.intent, Activity.RESULT_CANCELED, null);
        assertEquals(home.getString(R.string.msg_vpn_error), ShadowToast.getTextOfLatestToast());
        assertStatus(false);
        assertTrue(users.hasUserRestriction(UserManager.DISALLOW_CONFIG_VPN));
        assertTrue(users.hasUserRestriction(UserManager.DISALLOW_CONFIG_PRIVATE_DNS));

        // Consent now counts as given, so the switch skips both dialogs and goes straight to
        // runSetup.
        ShadowVpnService.setPrepareResult(null);
        toggle();
        assertStatus(true);
        String[] keys = {UserManager.DISALLOW_CONFIG_VPN, UserManager.DISALLOW_CONFIG_PRIVATE_DNS,
                UserManager.DISALLOW_CONFIG_DATE_TIME, UserManager.DISALLOW_INSTALL_APPS};
        // All four restrictions must be set and the flagged package hidden.
        for (String key : keys) assertTrue(key, users.hasUserRestriction(key));
        assertTrue(dpm.isApplicationHidden(admin, "com.game"));
        assertEquals(ServiceSinkhole.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        toggle();
        assertStatus(false);
        // Turning off must lift every one of the four restrictions and unhide the package.
        for (String key : keys) assertFalse(key, users.hasUserRestriction(key));
        assertFalse(dpm.isApplicationHidden(admin, "com.game"));
    }
}
