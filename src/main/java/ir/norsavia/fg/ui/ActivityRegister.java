package ir.norsavia.fg.ui;

import android.os.Bundle;
import android.view.View;

import e.k.d_2;

import app.binding.RegisterBindingBase;
import app.listeners.RegisterClickListener;
import app.listeners.BaseLocalizedActivity;

import ir.norsavia.fg.R;

public class ActivityRegister extends BaseLocalizedActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (RegisterBindingBase) d_2.d(this, R.layout.activity_register);

        setLoading(false);

        binding.registerButton.setOnClickListener(new RegisterClickListener(this));
    }

    public final void setLoading(boolean loading) {
        binding.loadingView.setVisibility((loading)?View.VISIBLE:View.INVISIBLE);
        if (loading) {
            binding.loadingView.g();
        } else {
            binding.loadingView.h();
        }
    }

    public RegisterBindingBase binding;

    public static final int DEFAULT_VALUE = 0;

}
