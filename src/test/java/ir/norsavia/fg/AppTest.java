package ir.norsavia.fg;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
