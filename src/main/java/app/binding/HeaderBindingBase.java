/*
 * Base for the header binding that forwards the binding component, root view and field count to
 * ViewDataBinding and declares no fields of its own.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBindingBase extends ViewDataBinding {
    public HeaderBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout pnlHead
        , android.widget.LinearLayout titleBar
        , android.widget.TextView txtTitle
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
