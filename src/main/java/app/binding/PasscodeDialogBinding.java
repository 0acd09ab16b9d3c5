/*
 * Holds the passcode dialog's OK and cancel buttons, three text fields and three container
 * layouts. It also inflates R.layout.dialog_passcode into a binding of this type through the data
 * binding library.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import ir.norsavia.fg.R;

public abstract class PasscodeDialogBinding extends ViewDataBinding {
    public final AppCompatButton okButton;

    public final AppCompatButton cancelButton;

    public final EditText passcodeEdit;

    public final EditText confirmEdit;

    public final EditText currentEdit;

    public final RelativeLayout passcodeLayout;

    public final RelativeLayout confirmLayout;

    public final RelativeLayout cancelLayout;

    /**
     * layoutCurrent is stored as cancelLayout, and cancelButton comes before btnOk in the
     * parameter list, so callers must keep that order.
     */
    public PasscodeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton cancelButton, AppCompatButton btnOk, EditText editPasscode, EditText editConfirm, EditText editCurrent, RelativeLayout layoutPasscode, RelativeLayout layoutConfirm, RelativeLayout layoutCurrent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okButton = btnOk;
        this.cancelButton = cancelButton;
        this.passcodeEdit = editPasscode;
        this.confirmEdit = editConfirm;
        this.currentEdit = editCurrent;
        this.passcodeLayout = layoutPasscode;
        this.confirmLayout = layoutConfirm;
        this.cancelLayout = layoutCurrent;
    }

    // Always inflates without a parent and without a binding component
    public static PasscodeDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The root argument is ignored. With a null parent, attachToRoot has no effect, and the
        // cast throws ClassCastException if the layout's binding is not this type.
        return (PasscodeDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_passcode, null, attachToRoot, null);
    }
}
