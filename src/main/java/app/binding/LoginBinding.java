/*
 * Binds a login screen rooted in a RelativeLayout. It has a header with title and version text, an
 * image, an input panel with a phone field, login and register buttons, and a loading view. The
 * public constructor maps eleven ids plus the root into a twelve-slot array. The private
 * constructor casts the slots and passes them to LoadingDialogBase in that class's parameter
 * order. The dirty flag is set to 1 by construction and by invalidateAll(), each followed by
 * requestRebind(), and cleared by executeBindings(); the instance lock guards every access.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import ir.norsavia.fg.R;

public class LoginBinding extends LoadingDialogBase  {
    // view id -> index in the mapped bindings array
    public static final android.util.SparseIntArray viewIndexMap;
    public long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout rootLayout;


    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots hold index 0 for the root and 1 to 11 from viewIndexMap; adding a higher
        // index to the map would need a larger count.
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
        viewIndexMap.put(R.id.editPhone, 7);
        viewIndexMap.put(R.id.textView2, 8);
        viewIndexMap.put(R.id.btnLogin, 9);
        viewIndexMap.put(R.id.btnRegister, 10);
        viewIndexMap.put(R.id.loadingView, 11);
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order passed is login button 9, register button 10, phone field 7, image 5, panel 6,
        // loading view 11, head 1, textView2 8, title bar 2, title 3 and version 4. Each cast must
        // match the widget type at that index.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[9]
                , (androidx.appcompat.widget.AppCompatButton) bindings[10]
                , (android.widget.EditText) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (com.github.loadingview.LoadingView) bindings[11]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[2]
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
            // Nothing to evaluate, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set. Only executeBindings() clears it.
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
