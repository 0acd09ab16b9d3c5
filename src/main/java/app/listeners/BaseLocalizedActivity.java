package app.listeners;

import android.content.Context;
import android.os.Bundle;

import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.R;

import java.util.Locale;
import java.util.Objects;

/**
 * Base activity that attaches every context wrapped in the app's chosen language.
 */
public class BaseLocalizedActivity extends e.b.c.h_2 {
    @Override
    public void attachBaseContext(Context context) {
        // This static instance must be set before any subclass is created, or attachBaseContext
        // throws IllegalStateException.
        f.h.a.a lingver = f.h.a.a.e;
        boolean initialized = false;
        if (lingver != null) {
            initialized = true;
        }
        if (initialized) {
            if (!(lingver != null)) {
                k.n.c.g_2.f("instance");
                throw null;
            }
            Objects.requireNonNull(g.a.a.a.f_2.c);
            if (context == null) {
                k.n.c.g_2.e("base");
                throw null;
            }
            g.a.a.a.f_2 wrapper = new g.a.a.a.f_2(context, null);
            String str = HamGuard.getInstance().language;
            if (str == null) {
                k.n.c.g_2.e("language");
                throw null;
            }
            // HamGuard's language must be non-null; a null value throws before the locale is
            // built.
            Locale locale = new Locale(str, "", "");
            lingver.b.c(false);
            lingver.b.b(locale);
            lingver.c.a(wrapper, locale);
            Context localizedContext = g.b.g.a.I(context, HamGuard.getInstance().language);
            if (localizedContext == null) {
                k.n.c.g_2.e("base");
                throw null;
            }
            super.attachBaseContext(new g.a.a.a.f_2(localizedContext, null));
            return;
        }
        throw new IllegalStateException("Lingver should be initialized first".toString());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reapplied to the activity itself before setContentView, so the layout inflates in that
        // language.
        g.b.g.a.I(this, HamGuard.getInstance().language);
        setContentView(R.layout.activity_base);
    }
}
