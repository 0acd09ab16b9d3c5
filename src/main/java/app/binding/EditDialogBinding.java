/*
 * Builds the edit dialog binding. mapBindings fills a five-slot array, with the root at 0 and the
 * four views at the indexes viewIds gives. The private constructor passes them to EditDialogBase
 * in its parameter order. No variables exist, so the dirty flag only marks a pending rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import ir.norsavia.fg.R;

public class EditDialogBinding extends EditDialogBase {
    public long dirtyFlags;

    public static final SparseIntArray viewIds = new SparseIntArray();

    public final LinearLayout rootLayout;



    public EditDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private EditDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] is btnCancel and bindings[3] is btnOk, matching the base's cancel-then-OK
        // parameters. Swapping these indexes would swap the two fields.
        super(bindingComponent, root, 0, (AppCompatButton)bindings[4], (AppCompatButton)bindings[3], (EditText)bindings[1], (EditText)bindings[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // One flag set, so hasPendingBindings() is true until executeBindings() clears it.
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
    static {
        viewIds.put(R.id.editTitle, 1);
        viewIds.put(R.id.editUrl, 2);
        viewIds.put(R.id.btnOk, 3);
        viewIds.put(R.id.btnCancel, 4);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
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
        // Setting the flag back to one and then requesting a rebind makes hasPendingBindings true
        // until the scheduled executeBindings clears it.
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
