package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.binding.PasscodeDialogBinding;
import app.core.AppUtils;
import app.core.PrefsStore;
import f.a.a.MaterialDialog;
import ir.norsavia.fg.ui.ActivitySettings;

public final class PasswordConfirmListener implements View.OnClickListener {
    public final ActivitySettings activity;
    public final PasscodeDialogBinding item;
    public final MaterialDialog dialog;
    public final boolean finishAfter;

    public PasswordConfirmListener(ActivitySettings activity, PasscodeDialogBinding item, MaterialDialog dialog, boolean finishAfter) {
        this.activity = activity;
        this.item = item;
        this.dialog = dialog;
        this.finishAfter = finishAfter;
    }

    @Override
    public final void onClick(View v) {
        String current = item.currentPasscodeInput.getText().toString();
        // The passcode is stored hashed, so the entered one is hashed before comparing.
        if (!PrefsStore.getString(PrefsStore.KEY_PASSCODE, "").equals(AppUtils.hash(current))) {
            Toast.makeText(activity,
                    "\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0641\u0639\u0644\u06cc \u0646\u0627\u062f\u0631\u0633\u062a \u0627\u0633\u062a",
                    Toast.LENGTH_SHORT).show();
            activity.binding.passcodeSwitch.setChecked(true);
        } else {
            PrefsStore.putBoolean(PrefsStore.KEY_PASSCODE_ENABLED, false);
            PrefsStore.putString(PrefsStore.KEY_PASSCODE, "");
            activity.binding.passcodeSwitch.setChecked(false);
            activity.binding.changePasscodeButton.setEnabled(false);
            dialog.dismiss();
            if (finishAfter) {
                activity.onPasscodeRemoved();
            }
        }
    }
}
