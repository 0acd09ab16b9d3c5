/*
 * Base binding for a dialog-style layout that exposes its OK button and text field as submitButton
 * and inputEdit. The constructor also takes the layout's image, panel, header and text views but
 * stores only these two. The superclass receives the binding component, root view and field count
 * before the fields are set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBindingBase extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton submitButton;
    public final android.widget.EditText inputEdit;


    public DialogBindingBase(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnOk
        , android.widget.EditText editText
        , android.widget.ImageView image
        , android.widget.LinearLayout intPanel
        , android.widget.RelativeLayout pnlHead
        , android.widget.RelativeLayout scrollView
        , android.widget.LinearLayout titleBar
        , android.widget.TextView txtDesc
        , android.widget.TextView txtTitle
        , android.widget.TextView txtVersion
    ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = btnOk;
        this.inputEdit = editText;
    }

}
