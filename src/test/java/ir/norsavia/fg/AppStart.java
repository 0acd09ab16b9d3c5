/*
 * Runs the app's launch path once inside Robolectric instead of as part of a test suite. main
 * starts the API server, publishes its address in a system property, runs start through JUnitCore,
 * prints any failure traces and exits with 0 or 1. start resolves the launcher activity, follows
 * every activity each screen starts, and prints the visible views of the last one.
 */
package ir.norsavia.fg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import server.ApiServer;

/**
 * Starts the app (not a test): boots HamGuard under Robolectric, fires the launcher intent from the
 * manifest, follows the activities it starts and prints what the last screen shows.
 * Run: mvn -q test-compile exec:java -Dexec.mainClass=ir.norsavia.fg.AppStart -Dexec.classpathScope=test
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    static ApiServer server;

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        server = new ApiServer();
        // Port 0 lets the system pick a free port, which baseUrl then reports.
        server.start(0);
        // Set before runClasses so the app under Robolectric picks up this server's address when
        // it starts.
        System.setProperty("norsavia.api.base", server.baseUrl());
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        Activity shown = launchFromLauncher();
        System.out.println("screen: " + shown.getClass().getName());
        print(shown.getWindow().getDecorView(), shown);
    }

    /** Fires the manifest's MAIN/LAUNCHER intent and follows each activity started, returning the last. */
    static Activity launchFromLauncher() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Only the first launcher match is followed, and an empty result throws here.
        ResolveInfo info = found.get(0);
        // An activity-alias names its real class in targetActivity, and Class.forName later needs
        // that real class.
        String target = info.activityInfo.targetActivity != null ? info.activityInfo.targetActivity : info.activityInfo.name;
        Intent intent = launch.setClassName(info.activityInfo.packageName, target);
        Activity shown = null;
        while (intent != null) {
            System.out.println("starting " + intent.getComponent().getClassName());
            shown = launchActivity(intent);
            // Idling runs the work each screen queued on start, so any activity it starts is
            // recorded before it is read.
            ShadowLooper.idleMainLooper();
            // The loop ends at the first screen that starts no further activity.
            intent = shadowOf(shown).getNextStartedActivity();
        }
        return shown;
    }

    @SuppressWarnings("unchecked")
    static Activity launchActivity(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void print(View view, Activity activity) {
        // An invisible or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only ids in the app's own 0x7f resource package range have their entry names looked up.
        // Other views are printed only when they are TextViews with text.
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println("  " + activity.getResources().getResourceEntryName(view.getId())
                    + " (" + view.getClass().getSimpleName() + ")" + text);
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  (" + view.getClass().getSimpleName() + ") \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), activity);
        }
    }
}
