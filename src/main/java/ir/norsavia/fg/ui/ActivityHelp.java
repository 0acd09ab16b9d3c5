/*
 * Shows a fixed help page in a JavaScript-enabled WebView driven by HelpWebViewClient. The back
 * button walks the page history before closing the screen. The title opens HelpFaqClickListener,
 * and onStart redirects to splash while HamGuard is active.
 */
package ir.norsavia.fg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding.WebBase;
import app.listeners.BaseLocalizedActivity;
import app.listeners.HelpFaqClickListener;
import app.listeners.HelpWebViewClient;

import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.R;

public class ActivityHelp extends BaseLocalizedActivity {
    public WebBase binding;

    @Override
    public void onBackPressed() {
        // Back moves through the WebView history first, so the activity finishes only from the
        // first page.
        if(binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help);
        // The progress bar stays hidden until openUrl starts a load.
        binding.progressBar.setVisibility(View.INVISIBLE);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new HelpWebViewClient(this));

        openUrl("https://app-site.example/student/help/");
        binding.titleText.setClickable(true);
        binding.titleText.setOnClickListener(new HelpFaqClickListener(this));

    }

    @Override
    public void onStart() {
        super.onStart();
        if(HamGuard.isActive()) {
            Intent intent = new Intent(this, ActivitySplash.class);
            startActivity(intent);
            finish();
        }
    }

    public final void openUrl(String url) {
        // Null or blank input such as "  " trims to length 0 and is ignored, so nothing loads and
        // the progress bar stays as it was.
        if (url == null || url.trim().length() == 0) return;
        binding.webView.loadUrl(url);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    public static final int DEFAULT_VALUE = 0;

}
