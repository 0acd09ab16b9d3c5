/*
 * Binds a registration screen rooted in a RelativeLayout. It has a header with title and version,
 * an image, an input panel with name and phone fields, a text view, a register button and a
 * loading view. The public constructor maps the root and eleven ids into a twelve-slot array. The
 * private constructor casts each slot and passes them to RegisterBindingBase, which keeps the
 * button, both fields and the loading view. Construction and invalidateAll() set the dirty flag to
 * 1 before requestRebind(); executeBindings() clears it and hasPendingBindings() tests it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import ir.norsavia.fg.R;

public class RegisterBinding extends RegisterBindingBase  {
    // view id -> index in the mapped bindings array
    public static final android.util.SparseIntArray viewIndexMap;
    public long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout rootLayout;


    public RegisterBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots match index 0 for the root plus viewIndexMap's highest index, 11
        // (loadingView).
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
        viewIndexMap.put(R.id.editName, 7);
        viewIndexMap.put(R.id.editPhone, 8);
        viewIndexMap.put(R.id.textView2, 9);
        viewIndexMap.put(R.id.btnRegister, 10);
        viewIndexMap.put(R.id.loadingView, 11);
    }

    private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The name field comes from slot 7 and the phone field from slot 8, in that order, so they
        // land in the base's nameEdit and phoneEdit. Both are EditText, so swapping the two
        // indices would swap the fields without any cast error.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[10]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[8]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (com.github.loadingview.LoadingView) bindings[11]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Marked dirty under the lock that executeBindings() and hasPendingBindings() take,
                // so a hasPendingBindings() call on another thread sees either the whole old value
                // or the whole new one.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate; clearing the flag is the whole pass.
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
        requestRebind();
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
