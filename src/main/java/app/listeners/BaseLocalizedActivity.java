package app.listeners;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yariksoffice.lingver.Lingver;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.locale.helper.LocaleHelper;

import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.R;

/**
 * Base activity that attaches every context wrapped in the app's chosen language.
 */
public class BaseLocalizedActivity extends AppCompatActivity {
    @Override
    public void attachBaseContext(Context context) {
        // Lingver must be initialized before any subclass is created, or attachBaseContext
        // throws IllegalStateException.
        String lang = HamGuard.getInstance().defaultLanguage;
        Lingver.getInstance().setLocale(ViewPumpContextWrapper.wrap(context), lang);
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleHelper.wrap(context, lang)));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reapplied to the activity itself before setContentView, so the layout inflates in that
        // language.
        LocaleHelper.wrap(this, HamGuard.getInstance().defaultLanguage);
        setContentView(R.layout.activity_base);
    }
}
