/*
 * Binds one site row rooted in a LinearLayout: an enable check box, name and URL text views with
 * two labels, and a delete image. The public constructor maps the root and six ids into a
 * seven-slot array. The private constructor casts the slots and passes them to
 * SiteItemBindingBase. Construction and invalidateAll() set the dirty value to 2,
 * executeBindings() clears it to 0 and hasPendingBindings() tests it for nonzero, all under the
 * instance lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import ir.norsavia.fg.R;

public class SiteItemBinding extends SiteItemBindingBase  {
    // view id -> index in the mapped bindings array
    public static final android.util.SparseIntArray viewIndexMap;
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout rootLayout;


    public SiteItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots hold the root at index 0 and ids 1 to 6, the highest being btnItemDelete.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIndexMap));
    }
    static
    {
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.btnItemEnable, 1);
        viewIndexMap.put(R.id.txtItemName, 2);
        viewIndexMap.put(R.id.textView7, 3);
        viewIndexMap.put(R.id.txtUrl, 4);
        viewIndexMap.put(R.id.textView8, 5);
        viewIndexMap.put(R.id.btnItemDelete, 6);
    }

    private SiteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is delete image 6, check box 1, labels 3 and 5, name 2, URL 4. The four
        // TextViews share a type, so mixing up their indices would not fail at the cast.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.CheckBox) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Starts at 2 rather than 1. Since hasPendingBindings() only tests for nonzero,
                // either value reports dirty.
                mDirtyFlags = 2;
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
            // Same value as at construction, so both paths leave the flag at 2.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
