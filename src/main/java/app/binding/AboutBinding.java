/*
 * Builds the About screen binding from an inflated root view. mapBindings fills a twenty-slot
 * array indexed by the viewIds table, and the private constructor casts each slot into the base
 * class fields. The layout has no variables, so the dirty flag only records whether a rebind is
 * pending. The constructor and invalidateAll set it and request a rebind, and executeBindings
 * simply clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import ir.norsavia.fg.R;

public class AboutBinding extends AboutBase {
    public long dirtyFlags;

    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is left for the root, so
     * the ids use 1 to 19. For example, R.id.btnBale maps to 19, and bindings[19] becomes
     * baleButton.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public final RelativeLayout rootLayout;



    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        // The count 20 is one more than the highest index in viewIds, which leaves room for the
        // root at 0. null means there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIds));
    }

    private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[19], (ImageView)bindings[18], (ImageView)bindings[16], (LinearLayout)bindings[7], (ImageView)bindings[17], (ImageView)bindings[14], (Button)bindings[5], (ImageView)bindings[15], (ImageView)bindings[8], (ImageView)bindings[10], (ImageView)bindings[12], (RelativeLayout)bindings[1], (TextView)bindings[11], (TextView)bindings[13], (TextView)bindings[6], (TextView)bindings[9], (LinearLayout)bindings[2], (TextView)bindings[3], (TextView)bindings[4]);
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout)bindings[0];
        // Clears the tag left on the root layout once the views have been mapped.
        this.rootLayout.setTag(null);
        // Lets the data binding library find this binding from the root view, for example through
        // DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        // One flag is set here, so hasPendingBindings() returns true until executeBindings() resets
        // the flags. All three use the same lock.
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
    static {
        viewIds.put(R.id.pnl_head, 1);
        viewIds.put(R.id.titleBar, 2);
        viewIds.put(R.id.txtTitle, 3);
        viewIds.put(R.id.txtVersionHmdr, 4);
        viewIds.put(R.id.btnUpdate, 5);
        viewIds.put(R.id.textView5, 6);
        viewIds.put(R.id.btnSite, 7);
        viewIds.put(R.id.imageView2, 8);
        viewIds.put(R.id.textView9, 9);
        viewIds.put(R.id.imageView3, 10);
        viewIds.put(R.id.textView10, 11);
        viewIds.put(R.id.imageView4, 12);
        viewIds.put(R.id.textView11, 13);
        viewIds.put(R.id.btnTelegram, 14);
        viewIds.put(R.id.btnWhatsApp, 15);
        viewIds.put(R.id.btnInstagram, 16);
        viewIds.put(R.id.btnSorosh, 17);
        viewIds.put(R.id.btnIgap, 18);
        viewIds.put(R.id.btnBale, 19);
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
