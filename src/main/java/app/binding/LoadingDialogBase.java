/*
 * Holds the loading dialog's two buttons, its text input and its loading indicator as final
 * references assigned once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.github.loadingview.LoadingView;

public abstract class LoadingDialogBase extends ViewDataBinding {
    public final AppCompatButton positiveButton;

    public final AppCompatButton negativeButton;

    public final EditText messageInput;

    public final LoadingView loadingView;

    /**
     * Field names differ from the layout ids: btnOk becomes positiveButton, btnCancel becomes
     * negativeButton and editAlertContent becomes messageInput. imageView2, intPanel, pnlHead,
     * textView, titleBar, txtDesc and txtTitle are not kept.
     */
    public LoadingDialogBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnOk, AppCompatButton btnCancel, EditText editAlertContent, ImageView imageView2, LinearLayout intPanel, LoadingView loadingView, RelativeLayout pnlHead, TextView textView, LinearLayout titleBar, TextView txtDesc, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = btnOk;
        this.negativeButton = btnCancel;
        this.messageInput = editAlertContent;
        this.loadingView = loadingView;
    }
}
