/*
 * Sends the entered code to the verify endpoint off the UI thread. The background step builds a
 * JSON body and posts it. It returns the parsed reply with the HTTP code added under status, or
 * null on any error. The completion step clears loading first. On status 200 it saves the returned
 * name and phone, marks the account activated and opens ActivityHome. Otherwise it toasts the
 * reply's message, or an internal-error string when there is no reply.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.core.Logger;
import app.core.PrefsStore;
import app.lock.ApiClient;

import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.R;
import ir.norsavia.fg.ui.ActivityHome;
import ir.norsavia.fg.ui.ActivityVerification;

import okhttp3.Response;

import org.json.JSONObject;

public final class VerifyCodeClickListener implements View.OnClickListener {
    public final ActivityVerification activity;

    public VerifyCodeClickListener(ActivityVerification activity) {
        this.activity = activity;
    }

    /** Sends the typed code with the phone (and the name given at registration) to the server. */
    @Override
    public final void onClick(View view) {
        String code = activity.binding.otpView.getText().toString();
        String phone = activity.phoneNumber;
        // A missing extra gives null. JSONObject.put with a null value removes the key, so name is
        // then left out of the body.
        String name = activity.getIntent().getStringExtra("name");
        activity.setLoading(true);
        HamGuard.getExecutor().supplyAsync(() -> {
            try {
                String json = new JSONObject().put("phone", phone).put("code", code).put("name", name).toString();
                try (Response response = ApiClient.post(ApiClient.VERIFY_ENDPOINT, json)) {
                    // status is put after parsing, so it overrides any status key in the body.
                    return new JSONObject(response.body().string()).put("status", response.code());
                }
            } catch (Exception e) {
                Logger.forest.debug(e.getMessage());
                // Every failure, whether network, missing body or invalid JSON, ends up as null
                // here.
                return null;
            }
        }).whenComplete((reply, error) -> {
            // Loading is turned off before any branch, so the screen never stays busy whatever the
            // outcome.
            activity.setLoading(false);
            if (reply != null && reply.optInt("status") == 200) {
                // The account is the one the server answers with.
                PrefsStore.setStringPref(PrefsStore.KEY_NAME, reply.optString("name"));
                PrefsStore.setStringPref(PrefsStore.KEY_PHONE, reply.optString("phone"));
                PrefsStore.setBooleanPref(PrefsStore.KEY_ACTIVATED, true);
                activity.startActivity(new Intent(activity, ActivityHome.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                activity.finish();
            } else {
                Toast.makeText(activity, reply != null ? reply.optString("message") : activity.getString(R.string.internal_error),
                        Toast.LENGTH_LONG).show();
            }
        });
    }
}
