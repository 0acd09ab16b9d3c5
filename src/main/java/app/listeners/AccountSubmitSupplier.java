package app.listeners;

import app.core.Logger;
import app.core.PrefsStore;
import app.core.TaskRunner;
import app.lock.ApiClient;

import okhttp3.Response;

import org.json.JSONObject;

public final class AccountSubmitSupplier implements TaskRunner.Supplier<Integer, Throwable> {

    public final String phone;

    public AccountSubmitSupplier(String phone) {
        this.phone = phone;
    }

    /** Sends the login request and returns its status code, or -1 when it failed. */
    @Override
    public final Integer get() {
        int code = -1;
        try {
            PrefsStore.setStringPref(PrefsStore.KEY_PHONE, phone);
            JSONObject object = new JSONObject();
            object.put("phone", phone);
            try (Response response = ApiClient.post(ApiClient.LOGIN_ENDPOINT, object.toString())) {
                code = response.code();
            }
        } catch (Exception e) {
            Logger.forest.debug(e.getMessage());
        }
        return code;
    }
}
