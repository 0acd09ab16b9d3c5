/*
 * Binds a LinearLayout-rooted form with an old-password field, two new-password fields, their
 * three container layouts, and OK and Cancel buttons. The public constructor fills a nine-slot
 * array from the view tree via viewIndexMap. The private constructor casts the slots to widget
 * types and passes them to PasscodeDialogBinding in that class's parameter order. Construction and
 * invalidateAll() set the dirty flag to 1 and request a rebind, and executeBindings() clears it;
 * hasPendingBindings() tests it, and every access holds the instance lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import ir.norsavia.fg.R;

public class ChangePassBinding extends PasscodeDialogBinding  {
    // view id -> index in the mapped bindings array
    public static final android.util.SparseIntArray viewIndexMap;
    /**
     * Nonzero means a binding pass is pending; only executeBindings() resets it to 0.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout rootLayout;


    public ChangePassBinding(DataBindingComponent bindingComponent, View root) {
        // Size 9 covers root slot 0 plus indices 1 to 8 from viewIndexMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndexMap));
    }
    static
    {
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.oldPass, 1);
        viewIndexMap.put(R.id.editOldPass, 2);
        viewIndexMap.put(R.id.newPass1, 3);
        viewIndexMap.put(R.id.editNewPass1, 4);
        viewIndexMap.put(R.id.newPass2, 5);
        viewIndexMap.put(R.id.editNewPass2, 6);
        viewIndexMap.put(R.id.btnOk, 7);
        viewIndexMap.put(R.id.btnCancel, 8);
    }

    private ChangePassBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the index order. Cancel (8) goes first, then OK (7),
        // then the edit fields 4, 6 and 2, then the containers 3, 5 and 1. Each cast must match
        // the widget found at that index.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[2]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Set under the same lock that hasPendingBindings() reads under, so a caller on another
        // thread sees the update.
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }

        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Called after the lock is released, so scheduling the rebind does not run while this
        // object's monitor is held.
        requestRebind();
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
