/*
 * Runs registration, verification and login against SERVER, which keeps sent SMS codes, known
 * accounts and a request limit. The helpers wait for the next started activity or the next toast,
 * because server calls complete off the main thread. Registration leads to verification, which
 * leads to home. Login is checked at its phone check, and its outcomes are then driven directly
 * through AccountSubmitSupplier and LoginResultConsumer.
 */
package ir.norsavia.fg.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import app.core.PrefsStore;
import app.listeners.AccountSubmitSupplier;
import app.listeners.LoginResultConsumer;
import ir.norsavia.fg.AppTest;
import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.R;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Login, register and verification against the server stand-in. */
public class AccountScreensTest extends AppTest {
    final int limit = SERVER.limit;

    @After
    public void restoreLimit() {
        SERVER.limit = limit;
    }

    /**
     * Peeks first so that waiting does not consume the intent, then takes it off the queue so that
     * the next call sees only a later start.
     */
    static Intent next(Activity activity) throws InterruptedException {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Resetting after reading means each call returns a toast shown since the previous call, never
     * the same toast twice.
     */
    static String toast() throws InterruptedException {
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    static ActivityRegister register(String name, String phone) {
        ActivityRegister screen = Robolectric.buildActivity(ActivityRegister.class).setup().get();
        screen.binding.nameEdit.setText(name);
        screen.binding.phoneEdit.setText(phone);
        screen.binding.registerButton.performClick();
        return screen;
    }

    @Test
    public void registerVerifyAndHomeShowsTheAccount() throws Exception {
        SERVER.limit = Integer.MAX_VALUE;
        int sent = SERVER.sms.size();
        // Rejects a blank name and a ten-digit phone on the screen itself: no loading view and no
        // next screen. The SMS count checked after the loop shows that no request was sent.
        for (String[] bad : new String[][] {{" ", "09120000017"}, {"Nima", "0912000001"}}) {
            ActivityRegister screen = register(bad[0], bad[1]);
            assertNotEquals(View.VISIBLE, screen.binding.loadingView.getVisibility());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
        assertEquals(sent, SERVER.sms.size());

        ActivityRegister screen = register("Nima Register", "09120000017");
        Intent verify = next(screen);
        assertEquals(ActivityVerification.class.getName(), verify.getComponent().getClassName());
        assertEquals("register", verify.getStringExtra("action"));
        assertEquals("09120000017", verify.getStringExtra("phone"));
        assertEquals("Nima Register", verify.getStringExtra("name"));
        assertTrue(screen.isFinishing());
        // Read straight after the successful registration, so this is the code sent to this phone.
        String code = SERVER.lastCode();

        // A second registration of the same phone toasts user_exist and keeps the screen open.
        // With the limit then at 0, the next request is refused.
        ActivityRegister again = register("Nima Register", "09120000017");
        assertEquals(again.getString(R.string.user_exist), toast());
        assertFalse(again.isFinishing());
        SERVER.limit = 0;
        register("Nima Other", "09120000017");
        assertTrue(toast().startsWith("\u062a\u0639\u062f\u0627\u062f")); // "too many requests"

        ActivityVerification verification = Robolectric.buildActivity(ActivityVerification.class, verify).setup().get();
        String desc = verification.binding.descText.getText().toString();
        assertTrue(desc.contains("09120000017") && !desc.contains("#"));
        // Tries an empty code, a wrong code, then the real one. The wrong code is the real one
        // plus one, kept to five digits, so 01234 becomes 01235 and 99999 wraps to 00000. The loop
        // breaks on the real code before the toast check, because success starts home instead of
        // showing a toast.
        for (String wrong : new String[] {"", String.format("%05d", (Integer.parseInt(code) + 1) % 100000), code}) {
            verification.binding.otpView.setText(wrong);
            verification.binding.loginButton.performClick();
            if (wrong.equals(code)) break;
            assertFalse(toast().isEmpty());
            assertFalse(verification.isFinishing());
        }
        Intent home = next(verification);
        // A correct code marks the install as activated, and home shows the name and phone given
        // at registration.
        assertTrue(PrefsStore.getBooleanPref(PrefsStore.KEY_ACTIVATED, false));
        ActivityHome shown = Robolectric.buildActivity(ActivityHome.class, home).setup().get();
        assertEquals("Nima Register", shown.binding.usernameText.getText().toString());
        assertEquals("09120000017", shown.binding.roundText.getText().toString());
    }

    @Test
    public void login() throws Exception {
        SERVER.limit = Integer.MAX_VALUE;
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        // The prefix check's string is hidden (Rc4Util returns it unchanged), so no real phone
        // passes it: a well-formed 11-digit phone also shows wrong_phone.
        for (String phone : new String[] {"0912000016", " 09120000016 "}) {
            login.binding.messageInput.setText(phone);
            login.binding.positiveButton.performClick();
            assertEquals(login.getString(R.string.wrong_phone), toast());
            assertNull(shadowOf(login).getNextStartedActivity());
        }

        // Past the check, the screen runs these two.
        SERVER.accounts.put("09120000016", "Login Known");
        Intent verify = null;
        // The first phone differs from the stored account by one digit, so SERVER does not know it
        // and the consumer toasts wrong_phone. The second phone is known and leads to
        // verification.
        for (String phone : new String[] {"09120000116", "09120000016"}) {
            // Puts the screen into the loading state a real submit would set, so the assertion
            // below proves the consumer clears it in both outcomes.
            login.setLoading(true);
            HamGuard.getExecutor().supplyAsync(new AccountSubmitSupplier(phone)).whenComplete(new LoginResultConsumer(login, phone));
            if (phone.endsWith("116")) assertEquals(login.getString(R.string.wrong_phone), toast());
            else verify = next(login);
            assertNotEquals(View.VISIBLE, login.binding.loadingView.getVisibility());
        }
        assertEquals(ActivityVerification.class.getName(), verify.getComponent().getClassName());
        assertEquals("login", verify.getStringExtra("action"));
        assertEquals("09120000016", verify.getStringExtra("phone"));

        // On a fresh screen the negative button switches to registration and finishes the login
        // screen.
        ActivityLogin other = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        other.binding.negativeButton.performClick();
        assertEquals(ActivityRegister.class.getName(), next(other).getComponent().getClassName());
        assertTrue(other.isFinishing());
    }
}
