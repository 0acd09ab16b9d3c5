/*
 * Binds a passcode settings screen rooted in a RelativeLayout with a header and title, an enable
 * switch, a change button, and a deactivation text and button. The public constructor maps the
 * root and seven ids into an eight-slot array. The private constructor casts the slots and passes
 * them to PassCodeSettingsBindingBase. Construction and invalidateAll() set the dirty flag to 1
 * and request a rebind, executeBindings() clears it and hasPendingBindings() reports it, all under
 * the instance lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import ir.norsavia.fg.R;

public class PassCodeSettingsBinding extends PassCodeSettingsBindingBase  {
    // view id -> index in the mapped bindings array
    public static final android.util.SparseIntArray viewIndexMap;
    public long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout rootLayout;


    public PassCodeSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover the root at index 0 and ids 1 through 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndexMap));
    }
    static
    {
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.pnl_head, 1);
        viewIndexMap.put(R.id.titleBar, 2);
        viewIndexMap.put(R.id.txtTitle, 3);
        viewIndexMap.put(R.id.btnEnablePassCode, 4);
        viewIndexMap.put(R.id.btnChangePassCode, 5);
        viewIndexMap.put(R.id.txtDeactive, 6);
        viewIndexMap.put(R.id.btnDeactive, 7);
    }

    private PassCodeSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 must be a Switch and slots 5 and 7 Buttons; a different widget type in any of
        // them throws ClassCastException here. The order passed is change 5, deactivate 7, switch
        // 4, head 1, title bar 2, deactivation text 6, title 3.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[7]
                , (android.widget.Switch) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        // Reads the flags under the same lock that executeBindings() writes them under.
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
        requestRebind();
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
