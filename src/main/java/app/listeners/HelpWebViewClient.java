/*
 * WebViewClient for the help screen that hides its progress bar once a page finishes or fails, and
 * passes each link the user follows to ActivityHelp.openUrl.
 */
package app.listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import ir.norsavia.fg.ui.ActivityHelp;
import app.core.Logger;

public class HelpWebViewClient extends WebViewClient {
    public final ActivityHelp activity;

    public HelpWebViewClient(ActivityHelp activityHelp) {
        this.activity = activityHelp;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        // Visibility 4 is INVISIBLE, so the bar keeps its layout space while hidden.
        this.activity.binding.progressBar.setVisibility(4);
        Logger.forest.debug("onPageFinished", new Object[0]);
        super.onPageFinished(webView, str);
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        this.activity.binding.progressBar.setVisibility(4);
        Logger.forest.debug("onReceivedError", new Object[0]);
        super.onReceivedError(webView, i, str, str2);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        int i = ActivityHelp.DEFAULT_VALUE;
        this.activity.openUrl(str);
        // Returning true tells the WebView not to load the URL itself, which leaves navigation to
        // openUrl.
        return true;
    }
}
