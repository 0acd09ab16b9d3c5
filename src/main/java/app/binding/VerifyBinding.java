/*
 * Builds the verification screen binding. mapBindings fills an eleven-slot array, with the root at
 * 0 and ten views at the slots in viewIds. The private constructor casts them into VerifyBase's
 * parameter order. The layout declares no variables, so the dirty flag only tracks a pending
 * rebind: the constructor and invalidateAll set it and request a rebind, and executeBindings
 * clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.github.loadingview.LoadingView;
import com.mukesh.OtpView;

import androidx.databinding.DataBindingComponent;

import ir.norsavia.fg.R;

public class VerifyBinding extends VerifyBase {
    public long dirtyFlags;

    public static final SparseIntArray viewIds = new SparseIntArray();

    public final RelativeLayout rootLayout;



    public VerifyBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is one past the largest viewIds index, 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    private VerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the login button and code view first, so slots 9 (btnLogin) and 8
        // (editVrify) lead, and loadingView at slot 10 goes fifth. A mismatched index would throw
        // ClassCastException or bind the wrong view.
        super(bindingComponent, root, 0, (AppCompatButton)bindings[9], (OtpView)bindings[8], (ImageView)bindings[5], (LinearLayout)bindings[6], (LoadingView)bindings[10], (RelativeLayout)bindings[1], (LinearLayout)bindings[2], (TextView)bindings[7], (TextView)bindings[3], (TextView)bindings[4]);
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be fetched back from the view.
        root.setTag(R.id.dataBinding, this);
        // Leaves one flag set, so hasPendingBindings() reports true until executeBindings() clears
        // it. This block holds the same lock as executeBindings() and hasPendingBindings().
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
    static {
        viewIds.put(R.id.pnl_head, 1);
        viewIds.put(R.id.titleBar, 2);
        viewIds.put(R.id.txtTitle, 3);
        viewIds.put(R.id.txtVersion, 4);
        viewIds.put(R.id.imageView, 5);
        viewIds.put(R.id.intPanel, 6);
        viewIds.put(R.id.txtDesc, 7);
        viewIds.put(R.id.editVrify, 8);
        viewIds.put(R.id.btnLogin, 9);
        viewIds.put(R.id.loadingView, 10);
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
