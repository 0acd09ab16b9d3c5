/*
 * Gives direct, typed access to the web screen's views, with each field assigned once in the
 * constructor and never changed.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Keeps the progress bar, alert text, title and web view. pnlHead and titleBar are dropped.
 */
public abstract class WebBase extends ViewDataBinding {
    public final ProgressBar progressBar;

    public final TextView alertText;

    public final WebView webView;

    public final TextView titleText;

    /**
     * Parameters come in alphabetical order of their layout ids, which the subclass must follow.
     * txtAlert is stored as alertText and txtTitle as titleText.
     */
    public WebBase(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout pnlHead, ProgressBar progressBar, LinearLayout titleBar, TextView txtAlert, TextView txtTitle, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.alertText = txtAlert;
        this.webView = webView;
        this.titleText = txtTitle;
    }
}
