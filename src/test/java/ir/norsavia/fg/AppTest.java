package ir.norsavia.fg;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import server.ApiServer;

/**
 * Base of the app's tests: the server stand-in runs on the address that surefire gives the app
 * (norsavia.api.base), and the app's static singletons are dropped after each test, since
 * Robolectric makes a new Application for every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final ApiServer SERVER = startServer();

    static ApiServer startServer() {
        try {
            return new ApiServer().start(URI.create(System.getProperty("norsavia.api.base")).getPort());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until done holds: the app's background tasks run on real threads. */
    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(10);
        }
    }

    /** Grants the storage permission that asker asked for, as the system's answer does, and runs until a VIEW intent starts. */
    protected static Intent grantStorageUntilViewStarted(Activity asker) throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        asker.onRequestPermissionsResult(1001, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {0});
        Intent[] started = {null};
        waitUntil(() -> (started[0] = app.getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(started[0].getAction()));
        return started[0];
    }

    @After
    public void dropSingletons() throws Exception {
        HamGuard.getDatabase().close();
        for (Class<?> type : new Class<?>[] {ir.norsavia.fg.db.NorsaviaDatabase.class, app.core.PolicyManager.class,
                com.google.firebase.analytics.FirebaseAnalytics.class, com.google.firebase.messaging.FirebaseMessaging.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // FileProvider keeps each authority's roots, and every test has its own storage folders
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }
}
