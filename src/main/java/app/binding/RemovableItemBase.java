/*
 * Base binding for a removable row. It receives a remove button and a title text but stores
 * neither, and only sets up the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RemovableItemBase extends ViewDataBinding {
    public RemovableItemBase(Object _bindingComponent, View _root, int _localFieldCount, ImageButton removeButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
