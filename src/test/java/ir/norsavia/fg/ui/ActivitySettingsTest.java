/*
 * Tests setting, changing and removing the passcode, and the deactivate button, on the settings
 * screen. open stores the hash as AppUtils.digestToHex of the passcode, press fills the latest
 * dialog's rows and clicks a button, and hash reads the stored value back. Every rejected entry
 * must show its toast, keep the dialog open and leave the hash as it was. Deactivation clears app
 * data and then exits, and expectExit turns that exit into an exception so the test can continue.
 */
package ir.norsavia.fg.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import app.core.AppUtils;
import app.core.PrefsStore;
import ir.norsavia.fg.AppTest;
import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.R;
import java.security.Permission;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ActivitySettingsTest extends AppTest {
    /**
     * These are the exact toast texts. SHORT keeps its trailing space because the comparisons use
     * assertEquals.
     */
    static final String WRONG = "رمز عبور فعلی نادرست است", SHORT = "حداقل طول رمز عبور ۴ است ",
            DIFFER = "رمز عبور و تکرار رمز عبور یکسان نمی\u200cباشد", SAME = "رمز عبور جدید باید متفاوت از رمز عبور قدیم باشد";

    /**
     * A null passcode writes nothing, so the screen opens with the passcode switch off and no hash
     * stored.
     */
    static ActivitySettings open(String passcode) {
        if (passcode != null) {
            PrefsStore.setBooleanPref(PrefsStore.PASSWORD_ENABLED_KEY, true);
            PrefsStore.setStringPref(PrefsStore.passwordHashKey, AppUtils.digestToHex(passcode));
        }
        Intent home = new Intent(RuntimeEnvironment.getApplication(), ActivitySettings.class).putExtra("parent", "home");
        return Robolectric.buildActivity(ActivitySettings.class, home).setup().get();
    }

    /** Fills the latest dialog's rows (null: left alone) and presses one of the layout's own buttons. */
    static Dialog press(int button, String current, String passcode, String confirm) {
        Dialog d = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.editOldPass, R.id.editNewPass1, R.id.editNewPass2};
        String[] texts = {current, passcode, confirm};
        for (int i = 0; i < 3; i++) if (texts[i] != null) ((EditText) d.findViewById(ids[i])).setText(texts[i]);
        // The toast is reset before the click, so a click that shows no toast reads as null rather
        // than as an earlier toast.
        ShadowToast.reset();
        d.findViewById(button).performClick();
        return d;
    }

    /**
     * The empty default is what the tests compare against to mean that no passcode is stored.
     */
    static String hash() {
        return PrefsStore.getStringPref(PrefsStore.passwordHashKey, "");
    }

    @Test
    public void settingPasscodeNeedsFourCharactersAndEqualEntriesOnOkAndCancelTurnsSwitchOff() {
        ActivitySettings a = open(null);
        a.binding.enablePassCodeSwitch.performClick();
        // Cancel closes the dialog and leaves the switch off, even though valid matching entries
        // were typed.
        Dialog d = press(R.id.btnCancel, null, "1234", "1234");
        assertFalse(d.isShowing() || a.binding.enablePassCodeSwitch.isChecked());
        a.binding.enablePassCodeSwitch.performClick();
        // When the first passcode is being set, the current-passcode row is hidden.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.oldPass).getVisibility());
        // Each row holds the new passcode, its confirmation and the expected toast: 123 is under
        // four characters, and 1234 does not match 1243.
        for (String[] r : new String[][] {{"123", "123", SHORT}, {"1234", "1243", DIFFER}}) {
            d = press(R.id.btnOk, null, r[0], r[1]);
            assertEquals(r[2], ShadowToast.getTextOfLatestToast());
            assertTrue(d.isShowing());
            assertEquals("", hash());
        }
        press(R.id.btnOk, null, "1234", "1234");
        assertEquals(AppUtils.digestToHex("1234"), hash());
        assertTrue(PrefsStore.getBooleanPref(PrefsStore.PASSWORD_ENABLED_KEY, false));
        assertTrue(a.binding.enablePassCodeSwitch.isChecked() && a.binding.changePassCodeButton.isEnabled());
        assertFalse(d.isShowing());
    }

    @Test
    public void changingPasscodeChecksCurrentLengthEqualityAndNovelty() {
        ActivitySettings a = open("1234");
        a.binding.changePassCodeButton.performClick();
        // Each row holds the current passcode, the new one, its confirmation and the expected
        // toast. The rows test, in order, a wrong current passcode, a short one, a mismatch, and a
        // new passcode equal to the old.
        for (String[] r : new String[][] {{"9999", "5678", "5678", WRONG}, {"1234", "567", "567", SHORT},
                {"1234", "5678", "5687", DIFFER}, {"1234", "1234", "1234", SAME}}) {
            Dialog d = press(R.id.btnOk, r[0], r[1], r[2]);
            assertEquals(r[3], ShadowToast.getTextOfLatestToast());
            assertTrue(d.isShowing());
            assertEquals(AppUtils.digestToHex("1234"), hash());
        }
        Dialog d = press(R.id.btnOk, "1234", "5678", "5678");
        assertEquals(AppUtils.digestToHex("5678"), hash());
        assertFalse(d.isShowing());
    }

    @Test
    public void removingPasscodeNeedsTheCurrentOne() {
        ActivitySettings a = open("1234");
        a.binding.enablePassCodeSwitch.performClick();
        // Switching off with a passcode set opens the dialog with only the current row; a wrong
        // entry changes nothing.
        Dialog d = press(R.id.btnOk, "9999", null, null);
        assertEquals(View.GONE, d.findViewById(R.id.newPass1).getVisibility());
        assertEquals(WRONG, ShadowToast.getTextOfLatestToast());
        assertTrue(a.binding.enablePassCodeSwitch.isChecked());
        assertEquals(AppUtils.digestToHex("1234"), hash());

        press(R.id.btnOk, "1234", null, null);
        assertFalse(d.isShowing());
        assertEquals("", hash());
        assertFalse(PrefsStore.getBooleanPref(PrefsStore.PASSWORD_ENABLED_KEY, true));
        assertFalse(a.binding.enablePassCodeSwitch.isChecked() || a.binding.changePassCodeButton.isEnabled());
    }

    /** clearAppData ends in System.exit: stop it there. */
    static void expectExit(Runnable action) {
        // checkPermission allows everything, including the reset to null in finally, and only
        // checkExit throws.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission p) {}
            @Override public void checkExit(int status) { throw new SecurityException("exit"); }
        });
        try {
            action.run();
            // Reaching this line means the action returned without attempting to exit.
            fail("no exit");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }
    }

    static ActivitySettings warn(String passcode) {
        ActivitySettings a = open(passcode);
        a.binding.deactiveButton.performClick();
        return a;
    }

    static void confirmWarning() {
        ActivityTimingTest.button(ShadowDialog.getLatestDialog(), "غیرفعالسازی").performClick();
    }

    static boolean dataCleared(ActivitySettings a) {
        // recorded by the activity's own package manager
        ShadowApplicationPackageManager pm = Shadow.extract(a.getPackageManager());
        return pm.getClearedApplicationUserDataPackages().contains(a.getPackageName());
    }

    @Test
    public void deactivateIsForDeviceOwnersAndClearsDataAfterThePasscodeIfSet() {
        // Without device owner the deactivate button is invisible.
        assertEquals(View.INVISIBLE, open(null).binding.deactiveButton.getVisibility());
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).setDeviceOwner(HamGuard.getAdminComponent());
        ActivitySettings a = warn(null);
        // With no passcode, confirming the warning clears data and exits straight away.
        expectExit(ActivitySettingsTest::confirmWarning);
        assertTrue(dataCleared(a) && a.isFinishing());

        ActivitySettings b = warn("1234");
        // With a passcode, confirming the warning first opens the current-passcode dialog, and
        // data stays until the right passcode is entered.
        confirmWarning();
        assertFalse(dataCleared(b));
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.newPass1).getVisibility());
        expectExit(() -> press(R.id.btnOk, "1234", null, null));
        assertTrue(dataCleared(b) && b.isFinishing());
    }
}
