/*
 * Base activity that forces the app's default language onto each subclass's context and routes
 * that context through ViewPump. attachBaseContext needs Lingver to be initialized beforehand and
 * otherwise throws IllegalStateException. A null base context or a null default language on the
 * HamGuard instance throws a NullPointerException instead.
 */
package app.listeners;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yariksoffice.lingver.Lingver;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.locale.helper.LocaleHelper;

import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.R;

import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class BaseLocalizedActivity extends AppCompatActivity {
    @Override
    public void attachBaseContext(Context context) {
        Lingver lingver = Lingver.instance;
        boolean initialized = false;
        if (lingver != null) {
            initialized = true;
        }
        if (initialized) {
            if (!(lingver != null)) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            Objects.requireNonNull(ViewPumpContextWrapper.Companion);
            if (context == null) {
                Intrinsics.throwJavaNpe("base");
                throw null;
            }
            // This ViewPump-wrapped copy only feeds Lingver.setLocale; the context handed to super
            // is built separately below from LocaleHelper's result.
            Context wrapper = ViewPumpContextWrapper.wrap(context);
            String str = HamGuard.getInstance().defaultLanguage;
            if (str == null) {
                Intrinsics.throwJavaNpe("language");
                throw null;
            }
            Locale locale = new Locale(str, "", "");
            lingver.setLocale(wrapper, locale);
            Context localizedContext = LocaleHelper.wrap(context, HamGuard.getInstance().defaultLanguage);
            if (localizedContext == null) {
                Intrinsics.throwJavaNpe("base");
                throw null;
            }
            // LocaleHelper localizes the original context first, and ViewPump then wraps that
            // result.
            super.attachBaseContext(ViewPumpContextWrapper.wrap(localizedContext));
            return;
        }
        // Reached only when Lingver.instance is null.
        throw new IllegalStateException("Lingver should be initialized first".toString());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LocaleHelper.wrap(this, HamGuard.getInstance().defaultLanguage);
        // Subclasses start from the activity_base layout unless they set their own content view.
        setContentView(R.layout.activity_base);
    }
}
