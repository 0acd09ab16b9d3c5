/*
 * Builds a Context whose resources resolve in a language chosen at runtime, by copying the current
 * configuration and changing only its locale.
 */
package io.locale.helper;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public final class LocaleHelper {
    /** A context whose resources use the given language. */
    public static Context wrap(Context context, String lang) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(new Locale(lang));
        return context.createConfigurationContext(config);
    }
}
