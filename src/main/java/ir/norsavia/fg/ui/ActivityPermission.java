/*
 * Shows the activity_permission layout and adds no behaviour of its own.
 */
package ir.norsavia.fg.ui;

import android.os.Bundle;

import app.listeners.BaseLocalizedActivity;

import ir.norsavia.fg.R;

public class ActivityPermission extends BaseLocalizedActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
    }
}
