/*
 * Passcode entry screen. onCreate binds the layout, attaches submit, cancel and field-click
 * listeners that each receive this activity, and copies two intent extras into the public fields
 * passcode and action. Back press sends the user to the launcher instead of the previous screen
 * when passcode equals PrefsStore.CONFIG_KEY.
 */
package ir.norsavia.fg.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.binding.PassCodeLoginBindingBase;
import app.listeners.BaseLocalizedActivity;
import app.listeners.PasscodeCancelListener;
import app.listeners.PasscodeFocusListener;
import app.listeners.PasscodeSubmitListener;
import app.core.PrefsStore;

import ir.norsavia.fg.R;

public class ActivityPasscode extends BaseLocalizedActivity {
    public PassCodeLoginBindingBase binding;
    /**
     * Starts as "" but becomes null when the intent lacks the extra, which is why onBackPressed
     * checks for null.
     */
    public String passcode = "";
    public String action = "";

    @Override
    public void onBackPressed() {
        if (passcode != null) {
            // A HOME-category intent followed by finish leaves to the launcher, so the screens
            // underneath are not revealed by pressing back.
            if (passcode.equals(PrefsStore.CONFIG_KEY)) {
                Intent launchNewIntent = new Intent(Intent.ACTION_MAIN);
                launchNewIntent.addCategory(Intent.CATEGORY_HOME);
                startActivity(launchNewIntent);
                finish();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (PassCodeLoginBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_passcode);

        binding.loginButton.setOnClickListener(new PasscodeSubmitListener(this));
        binding.registerButton.setOnClickListener(new PasscodeCancelListener(this));
        binding.oldPassEdit.setOnClickListener(new PasscodeFocusListener(this));
        // Both fields keep their "" defaults only when there is no intent at all.
        if (getIntent() != null) {
            passcode = getIntent().getStringExtra(PrefsStore.SECONDARY_KEY);
            action = getIntent().getStringExtra(PrefsStore.PRIMARY_KEY);
        }
    }
}
