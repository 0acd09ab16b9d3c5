package app.listeners;

import android.preference.PreferenceManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.core.Logger;
import ir.norsavia.fg.HamGuard;

/** Keeps the messaging token in the default prefs under "fcm_token". */
public final class FcmTokenListener implements OnCompleteListener<String> {
    public static final FcmTokenListener INSTANCE = new FcmTokenListener();

    @Override
    public final void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            Logger.forest.debug("fcm token failed");
            return;
        }
        PreferenceManager.getDefaultSharedPreferences(HamGuard.getContext()).edit()
                .putString("fcm_token", task.getResult()).apply();
    }
}
