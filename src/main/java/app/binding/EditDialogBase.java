/*
 * Keeps the edit dialog's cancel and OK buttons and its title and URL fields as final references,
 * set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class EditDialogBase extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    public final AppCompatButton cancelButton;

    public final AppCompatButton okButton;

    public final EditText titleInput;

    public final EditText urlInput;

    /**
     * Parameters arrive cancel first, then OK, then title, then URL. The subclass must pass the
     * matching slots in that order.
     */
    public EditDialogBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnCancel, AppCompatButton btnOk, EditText editTitle, EditText editUrl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = btnCancel;
        this.okButton = btnOk;
        this.titleInput = editTitle;
        this.urlInput = editUrl;
    }
}
