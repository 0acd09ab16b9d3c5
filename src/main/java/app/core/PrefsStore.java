package app.core;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.data.site.ItemRecord;
import app.data.site.SiteDao;
import app.update.UpdateInfo;

import ir.norsavia.fg.HamGuard;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/** The app's settings, kept in the default shared preferences. */
public final class PrefsStore {
    public static final String KEY_LOCK_ENABLED = "lock_enabled";
    public static final String KEY_PRIMARY_RESTRICTION = "restrict_install";
    public static final String KEY_SECONDARY_RESTRICTION = "restrict_bluetooth";
    public static final String passwordHashKey = "passcode_hash";
    public static final String PASSWORD_ENABLED_KEY = "passcode_enabled";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_NAME = "name";
    public static final String KEY_ACTIVATED = "activated";
    public static final String KEY_TIMING_ENABLED = "timing_enabled";
    public static final String KEY_LOCK_START_TIME = "lock_start_time";
    public static final String KEY_LOCK_TIME = "lock_time";
    private static final String KEY_PACKAGES = "blocked_packages";
    private static final String KEY_UPDATE_INFO = "update_info";

    // ActivityPasscode: extra names, and the passcode value that sends back/cancel to the launcher
    public static final String SECONDARY_KEY = "passcode";
    public static final String PRIMARY_KEY = "action";
    public static final String CONFIG_KEY = "launcher";
    public static final String STATUS_CANCELED = CONFIG_KEY;
    public static final String TAG = "PrefsStore";

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(HamGuard.getContext());
    }

    public static boolean getBooleanPref(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void setBooleanPref(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String getStringPref(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void setStringPref(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static long getLongPref(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /** Whether protection is on (written by PolicyApplier). */
    public static boolean isEnabled() {
        return getBooleanPref(KEY_LOCK_ENABLED, false);
    }

    /** Adds pkg to, or removes it from, the blocked-package list. */
    public static void setPackageFlag(String pkg, boolean blocked) {
        Set<String> packages = new HashSet<>(prefs().getStringSet(KEY_PACKAGES, new HashSet<>()));
        if (blocked) {
            packages.add(pkg);
        } else {
            packages.remove(pkg);
        }
        prefs().edit().putStringSet(KEY_PACKAGES, packages).apply();
    }

    public static ArrayList<String> getPackages() {
        return new ArrayList<>(prefs().getStringSet(KEY_PACKAGES, new HashSet<>()));
    }

    public static void setUpdateInfo(String json) {
        setStringPref(KEY_UPDATE_INFO, json);
    }

    public static UpdateInfo updateInfo() {
        return UpdateInfo.fromJson(getStringPref(KEY_UPDATE_INFO, ""));
    }

    /** Stores a built-in site unless its url is already in the sites table. */
    public static void queueEntry(boolean enable, String url, String title, int type) {
        SiteDao dao = (SiteDao) HamGuard.getDatabase().siteDao();
        if (dao.hasSiteWithUrl(url)) {
            return;
        }
        ItemRecord item = new ItemRecord();
        item.enable = enable;
        item.url = url;
        item.title = title;
        item.type = type;
        dao.insertSite(item);
    }
}
