/*
 * Builds the removable row binding. mapBindings fills a three-slot array with the root at 0,
 * txtName at 1 and btnRemove at 2, and the private constructor passes those views to
 * RemovableItemBase. Without variables, the dirty flag only marks whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import ir.norsavia.fg.R;

public class RemovableItemBinding extends RemovableItemBase {
    public long dirtyFlags;

    public static final SparseIntArray viewIds = new SparseIntArray();

    public final LinearLayout rootLayout;



    public RemovableItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private RemovableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first because the base takes the button before the text. Both are passed,
        // but the base keeps neither, so rootLayout is the only view field.
        super(bindingComponent, root, 0, (ImageButton)bindings[2], (TextView)bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the tag on the root layout once mapping is done.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves one flag set until executeBindings() clears it. The same lock is used by
        // hasPendingBindings().
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
    static {
        viewIds.put(R.id.txtName, 1);
        viewIds.put(R.id.btnRemove, 2);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, since there is nothing to write into the views.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
