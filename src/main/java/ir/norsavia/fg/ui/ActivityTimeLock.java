/*
 * Lock screen that holds the device on this activity. Each onStart attaches the unlock and
 * input-click listeners, calls PolicyManager.startLockMode, and pins the task with startLockTask
 * unless lock-task mode is already on. Back press is ignored.
 */
package ir.norsavia.fg.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.binding.DialogBindingBase;
import app.listeners.BaseLocalizedActivity;
import app.listeners.FocusOnClickListener;
import app.listeners.TimeLockUnlockListener;
import app.core.AppUtils;
import app.core.Logger;
import app.core.PolicyManager;

import ir.norsavia.fg.R;

public class ActivityTimeLock extends BaseLocalizedActivity {
    public DialogBindingBase binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (DialogBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_time_lock);
    }

    /**
     * Lock mode is applied again every time the activity becomes visible, not only once in
     * onCreate.
     */
    @Override
    public void onStart() {
        super.onStart();

        binding.submitButton.setOnClickListener(new TimeLockUnlockListener(this));

        PolicyManager pm = PolicyManager.getInstance();
        pm.startLockMode();
        try {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // Android M and above read the lock state from getLockTaskModeState, and older
            // versions use isInLockTaskMode. Any failure to pin is logged and the screen stays
            // open.
            if (AppUtils.isAndroidMOrAbove()) {
                if (am != null && am.getLockTaskModeState() == ActivityManager.LOCK_TASK_MODE_NONE) {
                    startLockTask();
                }
            } else if (am != null && !am.isInLockTaskMode()) {
                startLockTask();
            }
        }catch (Exception ex) {
            Logger.forest.error("error in start LockTaskMode: " + ex.getMessage(), new Object[0]);
        }

        binding.inputEdit.setOnClickListener(new FocusOnClickListener(this));
    }

    /**
     * The empty body swallows back presses, so the user cannot leave this screen with the back
     * button.
     */
    @Override
    public void onBackPressed() {
    }
}
