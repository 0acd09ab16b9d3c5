/*
 * Holds the verification screen's login button, one-time-code input, loading indicator and
 * description text, each assigned once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.github.loadingview.LoadingView;
import com.mukesh.OtpView;

public abstract class VerifyBase extends ViewDataBinding {
    public final AppCompatButton loginButton;

    /**
     * An OtpView from com.mukesh, found under the layout id editVrify.
     */
    public final OtpView otpView;

    public final LoadingView loadingView;

    public final TextView descText;

    /**
     * Six of the ten views received are dropped: imageView, intPanel, pnlHead, titleBar, txtTitle
     * and txtVersion. txtDesc is kept as descText.
     */
    public VerifyBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton loginButton, OtpView otpView, ImageView imageView, LinearLayout intPanel, LoadingView loadingView, RelativeLayout pnlHead, LinearLayout titleBar, TextView txtDesc, TextView txtTitle, TextView txtVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.otpView = otpView;
        this.loadingView = loadingView;
        this.descText = txtDesc;
    }
}
