/*
 * Holds the login button, register button and old-passcode field of the passcode login layout as
 * public final fields. The constructor also accepts the image, panels, title bar and text views,
 * in the order the concrete binding passes them, but stores only the three. ViewDataBinding is
 * built first with the binding component, root view and field count.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PassCodeLoginBindingBase extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton loginButton;
    public final androidx.appcompat.widget.AppCompatButton registerButton;
    public final android.widget.EditText oldPassEdit;


    public PassCodeLoginBindingBase(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatButton loginButton
        , androidx.appcompat.widget.AppCompatButton registerButton
        , android.widget.EditText oldPassEdit
        , android.widget.ImageView image
        , android.widget.LinearLayout intPanel
        , android.widget.RelativeLayout oldPass
        , android.widget.RelativeLayout pnlHead
        , android.widget.LinearLayout titleBar
        , android.widget.TextView txtDesc
        , android.widget.TextView txtTitle
        , android.widget.TextView txtVersion
    ) {
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.oldPassEdit = oldPassEdit;
    }

}
