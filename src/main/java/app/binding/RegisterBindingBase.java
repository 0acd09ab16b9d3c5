/*
 * Keeps the register button, name field, phone field and loading view of the registration layout
 * as public final fields, filled from the concrete binding's mapped views. ViewDataBinding is
 * constructed first with the component, root and field count, then the four fields are assigned
 * once. The image, panels, title bar and text views also arrive as parameters, but no field holds
 * them.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RegisterBindingBase extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton registerButton;
    public final android.widget.EditText nameEdit;
    public final android.widget.EditText phoneEdit;
    public final com.github.loadingview.LoadingView loadingView;


    public RegisterBindingBase(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatButton registerButton
        , android.widget.EditText nameEdit
        , android.widget.EditText phoneEdit
        , android.widget.ImageView image
        , android.widget.LinearLayout intPanel
        , com.github.loadingview.LoadingView loadingView
        , android.widget.RelativeLayout pnlHead
        , android.widget.TextView textView2
        , android.widget.LinearLayout titleBar
        , android.widget.TextView txtTitle
        , android.widget.TextView txtVersion
    ) {
        super(bindingComponent, root, localFieldCount);
        this.registerButton = registerButton;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.loadingView = loadingView;
    }

}
