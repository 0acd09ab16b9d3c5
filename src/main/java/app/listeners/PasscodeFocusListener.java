/*
 * Click handler for the passcode screen that moves focus to the old-passcode field and asks the
 * input method manager to show the soft keyboard for it.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ir.norsavia.fg.ui.ActivityPasscode;

public final class PasscodeFocusListener implements View.OnClickListener {
    public final ActivityPasscode activity;

    public PasscodeFocusListener(ActivityPasscode activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Focus is requested first because showSoftInput targets the view that will take input.
        // SHOW_IMPLICIT makes this an implicit request rather than a forced one.
        activity.binding.oldPassEdit.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(activity.binding.oldPassEdit, InputMethodManager.SHOW_IMPLICIT);
    }
}
