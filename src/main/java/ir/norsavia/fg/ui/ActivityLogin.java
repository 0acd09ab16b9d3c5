/*
 * Collects a phone number, checks its length and prefix, and submits it asynchronously with
 * AccountSubmitSupplier. The result goes to LoginResultConsumer. The register button switches to
 * ActivityRegister, and setLoading toggles the loading view around the request.
 */
package ir.norsavia.fg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.binding.LoadingDialogBase;
import app.listeners.AccountSubmitSupplier;
import app.listeners.BaseLocalizedActivity;
import app.listeners.LoginResultConsumer;
import app.listeners.Rc4Util;

import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.R;

public class ActivityLogin extends BaseLocalizedActivity implements View.OnClickListener {
    public boolean redirected = false;
    public LoadingDialogBase binding;

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btnLogin) {
            String phone = binding.messageInput.getText().toString().trim();
            // A phone number passes only at exactly 11 characters after trimming and with the
            // prefix decrypted at runtime; a 10-digit entry gets the wrong-phone toast.
            if (phone.length() != 11 || !phone.startsWith(Rc4Util.decrypt("CyU="))) {
                Toast.makeText(this, getString(R.string.wrong_phone), Toast.LENGTH_LONG).show();
            } else {
                // do login here
                setLoading(true);
                // Loading stays on after this call, so turning it off is left to
                // LoginResultConsumer, which receives this activity and the phone.
                HamGuard.getExecutor().supplyAsync(new AccountSubmitSupplier(phone))
                        .whenComplete(new LoginResultConsumer(this, phone));

            }
        } else if(v.getId() == R.id.btnRegister) {
            Intent intent = new Intent(this, ActivityRegister.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // The extra's key is decrypted at runtime; without an intent or extra, redirected
            // stays false.
            redirected = intent.getBooleanExtra(Rc4Util.decrypt("WH3KYoAMQcs="), false);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Both buttons share onClick, which branches on the view id.
        binding.positiveButton.setOnClickListener(this);
        binding.negativeButton.setOnClickListener(this);
        setLoading(false);
    }

    public final void setLoading(boolean isLoading) {

        // The view is made invisible rather than gone, so it keeps its layout space while stopped.
        binding.loadingView.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
        if (isLoading) {
            binding.loadingView.start();
        } else {
            binding.loadingView.stop();
        }
    }
}
