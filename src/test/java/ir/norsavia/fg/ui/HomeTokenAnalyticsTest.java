/*
 * Building ActivityHome after a phone number is stored saves the messaging token in the default
 * preferences as fcm_token, equal to FirebaseMessaging's own token. It also writes user_id and
 * property_Mode to the analytics preferences. The mode reads Normal without a device owner and
 * Plus once the admin component owns the device.
 */
package ir.norsavia.fg.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import app.core.PrefsStore;
import com.google.firebase.messaging.FirebaseMessaging;
import ir.norsavia.fg.AppTest;
import ir.norsavia.fg.HamGuard;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The end of ActivityHome.onCreate sets analytics and hands the messaging token to FcmTokenListener. */
public class HomeTokenAnalyticsTest extends AppTest {
    @Test
    public void homeStoresTheTokenAndSetsUserIdAndMode() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PrefsStore.setStringPref(PrefsStore.KEY_PHONE, "09120000022");
        Robolectric.buildActivity(ActivityHome.class).setup();
        // The token arrives asynchronously, so the test waits for the key before comparing it.
        waitUntil(() -> PreferenceManager.getDefaultSharedPreferences(app).contains("fcm_token"));
        String token = PreferenceManager.getDefaultSharedPreferences(app).getString("fcm_token", null);
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), token);
        SharedPreferences analytics = app.getSharedPreferences("analytics", Context.MODE_PRIVATE);
        assertEquals("09120000022", analytics.getString("user_id", null));
        assertEquals("Normal", analytics.getString("property_Mode", null));

        shadowOf(app.getSystemService(DevicePolicyManager.class)).setDeviceOwner(HamGuard.getAdminComponent());
        // A second build runs onCreate again. The mode is read with no wait, so it must already be
        // written by the time setup returns.
        Robolectric.buildActivity(ActivityHome.class).setup();
        assertEquals("Plus", analytics.getString("property_Mode", null));
    }
}
