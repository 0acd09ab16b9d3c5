/*
 * Binds the views of a dialog layout with a title bar, a description, an old-password field and a
 * login button to typed fields, and declares no data variables. The static id table tells
 * mapBindings which slot of an eleven-element array each view lands in. The private constructor
 * hands slots 1 to 10 to the superclass and keeps slot 0, the root layout, here. A single dirty
 * bit links the rest: the constructor and invalidateAll() set it and request a rebind,
 * executeBindings() clears it, and hasPendingBindings() reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.norsavia.fg.R;

public class PasswordBindingImpl extends DialogBindingBase  {

    /**
     * Maps each layout view id to its slot in the array built by mapBindings; slot 0 is left for
     * the root layout that the constructor reads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pnl_head, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.txtVersion, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.intPanel, 6);
        sViewsWithIds.put(R.id.txtDesc, 7);
        sViewsWithIds.put(R.id.oldPass, 8);
        sViewsWithIds.put(R.id.editOldPass, 9);
        sViewsWithIds.put(R.id.btnLogin, 10);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public PasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the ten ids in the table plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private PasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order, so bindings[10], the
        // login button, comes first; each cast must match the view's type in the layout or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Mark everything dirty and schedule a rebind.
        synchronized(this) {
                // 0x1L is the only dirty bit here. hasPendingBindings() reports a pending rebind
                // while it is set, and executeBindings() clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Reports whether a rebind is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags once the bindings have run.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Sets the one dirty bit again and schedules a rebind; with no variables the rebind only
     * clears the bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    /**
     * Returning false means no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
