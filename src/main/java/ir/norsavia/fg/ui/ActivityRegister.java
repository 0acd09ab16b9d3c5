/*
 * Registration screen: it binds the layout, starts with the loading indicator hidden, and passes
 * clicks on the register button to RegisterClickListener together with this activity.
 */
package ir.norsavia.fg.ui;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding.RegisterBindingBase;
import app.listeners.RegisterClickListener;
import app.listeners.BaseLocalizedActivity;

import ir.norsavia.fg.R;

public class ActivityRegister extends BaseLocalizedActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (RegisterBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_register);

        setLoading(false);

        binding.registerButton.setOnClickListener(new RegisterClickListener(this));
    }

    /**
     * Public so holders of the activity can toggle loading. INVISIBLE keeps the view's space so
     * the layout does not shift, and the animation is started or stopped together with visibility.
     */
    public final void setLoading(boolean loading) {
        binding.loadingView.setVisibility((loading)?View.VISIBLE:View.INVISIBLE);
        if (loading) {
            binding.loadingView.start();
        } else {
            binding.loadingView.stop();
        }
    }

    public RegisterBindingBase binding;

    public static final int DEFAULT_VALUE = 0;

}
