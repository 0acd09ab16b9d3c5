// Stand-in for the Lingver library (com.yariksoffice.lingver.Lingver), written from this app's callers:
// keeps the chosen language in prefs and applies it to a context's resources.
package com.yariksoffice.lingver;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class Lingver {
    /** Set by init; null until then (BaseLocalizedActivity reads it). */
    public static Lingver instance;
    private final SharedPreferences prefs;

    private Lingver(Application application) {
        prefs = application.getSharedPreferences("lingver", Context.MODE_PRIVATE);
    }

    public static void init(Application application, String language) {
        instance = new Lingver(application);
        instance.setLocale(application, new Locale(instance.prefs.getString("language", language)));
    }

    public void setLocale(Context context, Locale locale) {
        prefs.edit().putString("language", locale.getLanguage()).apply();
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
