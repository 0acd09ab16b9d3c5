/*
 * Binds a passcode entry screen rooted in a RelativeLayout. It has a header with title and version
 * text, an image, an input panel with a description, an old-passcode container and field, and
 * login and register buttons. The public constructor maps the root and eleven ids into a
 * twelve-slot array. The private constructor casts each slot and passes them to
 * PassCodeLoginBindingBase, which keeps the two buttons and the passcode field. Construction and
 * invalidateAll() set the dirty flag to 1, executeBindings() clears it and hasPendingBindings()
 * reads it, all under the instance lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import ir.norsavia.fg.R;

public class PassCodeLoginBinding extends PassCodeLoginBindingBase  {
    // view id -> index in the mapped bindings array
    public static final android.util.SparseIntArray viewIndexMap;
    public long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout rootLayout;


    public PassCodeLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Size 12 is root slot 0 plus indices 1 to 11, the highest being btnRegister.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIndexMap));
    }
    static
    {
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.pnl_head, 1);
        viewIndexMap.put(R.id.titleBar, 2);
        viewIndexMap.put(R.id.txtTitle, 3);
        viewIndexMap.put(R.id.txtVersion, 4);
        viewIndexMap.put(R.id.imageView, 5);
        viewIndexMap.put(R.id.intPanel, 6);
        viewIndexMap.put(R.id.txtDesc, 7);
        viewIndexMap.put(R.id.oldPass, 8);
        viewIndexMap.put(R.id.editOldPass, 9);
        viewIndexMap.put(R.id.btnLogin, 10);
        viewIndexMap.put(R.id.btnRegister, 11);
    }

    private PassCodeLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 10 (btnLogin) becomes the base's loginButton and slot 9 (editOldPass)
        // becomes oldPassEdit. The rest follow the base's parameter order rather than the index
        // order.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[10]
                , (androidx.appcompat.widget.AppCompatButton) bindings[11]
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
        // Runs after the flag is set and the lock released, so the scheduled pass finds the
        // binding dirty.
        requestRebind();
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
