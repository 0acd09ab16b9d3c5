/*
 * Binds a header layout rooted in a RelativeLayout with a head panel, a title bar and a title text
 * view. The public constructor maps a four-slot array through viewIndexMap. The private
 * constructor casts slots 1 to 3 and passes them to HeaderBindingBase. Construction and
 * invalidateAll() set the dirty flag and call requestRebind(), executeBindings() clears it, and
 * hasPendingBindings() reads it, each under the instance lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import ir.norsavia.fg.R;

public class HeaderBinding extends HeaderBindingBase  {
    // view id -> index in the mapped bindings array
    public static final android.util.SparseIntArray viewIndexMap;
    public long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout rootLayout;


    public HeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots hold the root at index 0 and the three ids at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }
    static
    {
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.pnl_head, 1);
        viewIndexMap.put(R.id.titleBar, 2);
        viewIndexMap.put(R.id.txtTitle, 3);
    }

    private HeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain view tag after mapping; the binding itself is kept under the
        // separate dataBinding key on the next line.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starts dirty, so hasPendingBindings() reports pending work until executeBindings() runs.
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

    /**
     * Forces a full pass: resets the flag to 1 and asks for a rebind, which ends in
     * executeBindings().
     */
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
