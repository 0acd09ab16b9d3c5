/*
 * Sets up process-wide services once at startup and exposes them through static getters. The
 * constructor publishes the instance in a WeakReference, and every static getter goes through
 * getInstance() to read a field that onCreate fills, so these getters return null until onCreate
 * has run. onCreate wires, in order, the lifecycle observer, a task runner, the package manager,
 * the database, the language, notification channels, fonts and crash reporting. getAdminComponent
 * needs context to be set first.
 */
package ir.norsavia.fg;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.yariksoffice.lingver.Lingver;

import eu.faircode.netguard.ApplicationEx;
import eu.faircode.netguard.Util;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.calligraphy3.TypefaceUtils;
import io.github.inflationx.viewpump.ViewPump;
import io.locale.helper.LocaleHelper;

import app.net.guard.BuildConfig;
import app.lock.ApiClient;
import app.core.AppUtils;
import app.core.Logger;
import app.core.TaskRunner;
import app.policy.PackagesManager;

import ir.norsavia.fg.db.NorsaviaDatabase;
import ir.norsavia.fg.models.NorsaviaLifecycleObserver;
import ir.norsavia.fg.receiver.AdminReceiver;

import java.io.File;
import java.lang.ref.WeakReference;

import org.acra.ACRA;
import org.acra.config.CoreConfigurationBuilder;
import org.acra.config.HttpSenderConfigurationBuilder;
import org.acra.data.StringFormat;
import org.acra.sender.HttpSender;

public class HamGuard extends Application {

    /**
     * Set in the constructor and read by every static getter.
     */
    public static WeakReference<HamGuard> instance;
    public String defaultLanguage = "fa";
    public Context context;
    public Typeface regularTypeface;
    public Typeface mediumTypeface;
    public NorsaviaDatabase database;
    public TaskRunner executor;
    public boolean active = false;
    public PackagesManager manager;

    @Override
    public void attachBaseContext(Context base) {
        // Field initializers run in the constructor, before the system calls attachBaseContext, so
        // defaultLanguage already holds "fa" here and the base context is wrapped in that locale.
        super.attachBaseContext(LocaleHelper.wrap(base, this.defaultLanguage));
    }


    public HamGuard() {
        instance = new WeakReference<>(this);
    }

    public static ComponentName getAdminComponent() {
        // Reads getContext(), so it works only after onCreate has set context.
        return new ComponentName(getContext(), AdminReceiver.class);
    }

    public static Context getContext() {
        return getInstance().context;
    }

    public static NorsaviaDatabase getDatabase() {
        return getInstance().database;
    }

    public static HamGuard getInstance() {
        return instance.get();
    }

    public static boolean isActive() {
        return getInstance().active;
    }

    public static PackagesManager getManager() {
        return getInstance().manager;
    }

    public static TaskRunner getExecutor() {
        return getInstance().executor;
    }

    public static void setActive(boolean active) {
        getInstance().active = active;
    }

    public static Typeface getMediumTypeface() {
        return getInstance().mediumTypeface;
    }

    public static Typeface getRegularTypeface() {
        return getInstance().regularTypeface;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ProcessLifecycleOwner.get().getLifecycle().addObserver(new NorsaviaLifecycleObserver());
        // Must come before the PackagesManager line, whose getAdminComponent() call reads this
        // field through getContext().
        context = getApplicationContext();
        // Submitted work goes to AsyncTask's serial executor, so tasks run one at a time; the
        // Handler is bound to the main looper.
        executor = new TaskRunner(AsyncTask.SERIAL_EXECUTOR, new Handler(Looper.getMainLooper()));
        manager = new PackagesManager(context, getAdminComponent());
        database = NorsaviaDatabase.getInstance(this);
        Lingver.init(this, defaultLanguage);
        // Creates the shared ApplicationEx only when none exists, so an existing one is kept.
        if (ApplicationEx.applicationEx == null) {
            ApplicationEx.applicationEx = new ApplicationEx();
        }
        Log.i("NetGuard.App", "Create version=" + Util.getSelfVersionName(this) + "/" + Util.getSelfVersionCode(this));
        // Notification channels exist only from Android O, so older versions skip this block; each
        // of the three channels is created with its sound set to null.
        if (AppUtils.isAtLeastO()) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel foreground = new NotificationChannel("foreground", getString(R.string.channel_foreground), NotificationManager.IMPORTANCE_MIN);
            foreground.setSound(null, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            nm.createNotificationChannel(foreground);
            NotificationChannel notify = new NotificationChannel("notify", getString(R.string.channel_notify), NotificationManager.IMPORTANCE_DEFAULT);
            notify.setSound(null, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            nm.createNotificationChannel(notify);
            NotificationChannel access = new NotificationChannel("access", getString(R.string.channel_access), NotificationManager.IMPORTANCE_DEFAULT);
            access.setSound(null, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            nm.createNotificationChannel(access);

        }
        Logger.plant(new Logger.SilentTree());
        // Views inflated through ViewPump get the light font by default unless they set the
        // fontPath attribute.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/IRANSansMobile_Light.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build())
                )
                .build());

        // Loaded once here so getRegularTypeface and getMediumTypeface can return them without
        // touching the assets again.
        this.regularTypeface = TypefaceUtils.load(getAssets(), "fonts/IRANSansMobile.ttf");
        this.mediumTypeface = TypefaceUtils.load(getAssets(), "fonts/IRANSansMobile_Medium.ttf");

        // Crash reports are sent as JSON via HTTP POST
        CoreConfigurationBuilder builder = new CoreConfigurationBuilder(this)
                .setBuildConfigClass(BuildConfig.class)
                .setReportFormat(StringFormat.JSON);
        // Crash reports go to ApiClient.settingsUrl through the HTTP sender plugin, which is
        // switched on explicitly.
        builder.getPluginConfigurationBuilder(HttpSenderConfigurationBuilder.class)
                .setUri(ApiClient.settingsUrl)
                .setHttpMethod(HttpSender.Method.POST)
                .setEnabled(true);
        ACRA.init(this, builder);
        // Makes sure the app's files directory exists, creating any missing parent directories.
        File jsDiscDir = new File(this.getFilesDir().getAbsolutePath());
        if (!jsDiscDir.exists())
            jsDiscDir.mkdirs();
    }
}
