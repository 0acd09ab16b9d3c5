/*
 * Binds the sites screen rooted in a RelativeLayout. It has a head with a text view and an add
 * button, a scroll view, and three groups (user, Iran and other sites), each with a clickable
 * LinearLayout, an image and a list container. The public constructor maps the root and thirteen
 * ids into a fourteen-slot array. The private constructor casts the slots and passes them to
 * SitesBindingBase. Construction and invalidateAll() set the dirty flag to 1 with a rebind
 * request, executeBindings() clears it, and every access holds the instance lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import ir.norsavia.fg.R;

public class SitesBinding extends SitesBindingBase  {
    // view id -> index in the mapped bindings array
    public static final android.util.SparseIntArray viewIndexMap;
    public long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout rootLayout;


    public SitesBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots hold the root at 0 plus indices 1 to 13, the highest being listOtherSite.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIndexMap));
    }
    static
    {
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.head, 1);
        viewIndexMap.put(R.id.textView, 2);
        viewIndexMap.put(R.id.btnAddSite, 3);
        viewIndexMap.put(R.id.lstSites, 4);
        viewIndexMap.put(R.id.btnUserSites, 5);
        viewIndexMap.put(R.id.imgUserSite, 6);
        viewIndexMap.put(R.id.listUserSite, 7);
        viewIndexMap.put(R.id.btnIranSites, 8);
        viewIndexMap.put(R.id.imgIranSite, 9);
        viewIndexMap.put(R.id.listIranSite, 10);
        viewIndexMap.put(R.id.btnOtherSites, 11);
        viewIndexMap.put(R.id.imgOtherSite, 12);
        viewIndexMap.put(R.id.listOtherSite, 13);
    }

    private SitesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base orders its parameters by role, not by index: buttons 8, 11 and 5 for Iran,
        // other and user, then head 1, images 9, 12 and 6, lists 10, 13 and 7, scroll view 4, text
        // 2. The three groups use the same widget types, so a swapped index casts without error
        // but wires the wrong group.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ScrollView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Held under the lock that executeBindings() and hasPendingBindings() also take.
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
        requestRebind();
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
