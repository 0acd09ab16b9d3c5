/*
 * Verification screen that shows a description in which every "#" in the resource string is
 * replaced by the stored phone number, which is empty if none is stored. The login button is
 * handed to VerifyCodeClickListener. setLoading switches the loading view, and onCreate turns it
 * off at start.
 */
package ir.norsavia.fg.ui;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding.VerifyBase;
import app.listeners.VerifyCodeClickListener;
import app.listeners.BaseLocalizedActivity;
import app.core.PrefsStore;

import ir.norsavia.fg.R;

public class ActivityVerification extends BaseLocalizedActivity {
    public VerifyBase binding;
    /**
     * Stays null until onCreate reads the stored number.
     */
    public String phoneNumber = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verification);
        phoneNumber = PrefsStore.getStringPref(PrefsStore.KEY_PHONE, "");
        String text = getString(R.string.opt_desc).replace("#", phoneNumber);
        binding.descText.setText(text);

        VerifyCodeClickListener vccl = new VerifyCodeClickListener(this);
        binding.loginButton.setOnClickListener(vccl);
        setLoading(false);
    }

    /**
     * Visibility and the loading view's start()/stop() calls switch together; onCreate starts with
     * loading off.
     */
    public final void setLoading(boolean state) {
        binding.loadingView.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
        if (state)
            binding.loadingView.start();
        else
            binding.loadingView.stop();
    }
}
