/*
 * Builds the main screen binding. mapBindings walks the inflated root and fills a seventeen-slot
 * array, putting the root at 0 and each view in viewIds at its listed slot. The private
 * constructor then casts the slots into MainBase. The layout has no variables, so the dirty flag
 * only says whether a rebind is pending, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import ir.norsavia.fg.R;
import ir.norsavia.fg.libs.SwitchButton;
import ir.norsavia.fg.libs.roundtextview.RoundTextView;

public class MainBinding extends MainBase {
    public long dirtyFlags;

    public static final SparseIntArray viewIds = new SparseIntArray();

    public final RelativeLayout rootLayout;



    public MainBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is one past the largest index in viewIds (16), leaving slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIds));
    }

    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow MainBase's parameter order, not slot order. For example, btnAbout is
        // slot 15 and comes first, btnApplications is slot 11 and comes second, and
        // btnEnableNorsavia at slot 9 becomes switchButton. A wrong index here would throw
        // ClassCastException or bind the wrong view.
        super(bindingComponent, root, 0, (LinearLayout)bindings[15], (LinearLayout)bindings[11], (SwitchButton)bindings[9], (LinearLayout)bindings[16], (AppCompatButton)bindings[8], (LinearLayout)bindings[12], (LinearLayout)bindings[14], (LinearLayout)bindings[13], (LinearLayout)bindings[7], (RelativeLayout)bindings[1], (LinearLayout)bindings[2], (RoundTextView)bindings[6], (TextView)bindings[10], (TextView)bindings[3], (TextView)bindings[5], (TextView)bindings[4]);
        // -1L sets every bit, and the block below narrows it to a single flag.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // One flag set until executeBindings() runs. This block holds the same lock as
        // executeBindings() and hasPendingBindings().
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
        viewIds.put(R.id.txtUsername, 5);
        viewIds.put(R.id.txtPhone, 6);
        viewIds.put(R.id.controlPanel, 7);
        viewIds.put(R.id.btnLoginRegister, 8);
        viewIds.put(R.id.btnEnableNorsavia, 9);
        viewIds.put(R.id.txtStatus, 10);
        viewIds.put(R.id.btnApplications, 11);
        viewIds.put(R.id.btnNetwork, 12);
        viewIds.put(R.id.btnTiming, 13);
        viewIds.put(R.id.btnSettings, 14);
        viewIds.put(R.id.btnAbout, 15);
        viewIds.put(R.id.btnHelp, 16);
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

    /**
     * Returns false because the binding observes no fields, so a change event never triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
