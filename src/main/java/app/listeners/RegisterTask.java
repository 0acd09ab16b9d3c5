/*
 * Background supplier that saves the phone number in preferences, posts a JSON body with the phone
 * and name to the registration endpoint, and returns the HTTP status code as an Integer.
 */
package app.listeners;

import app.core.Logger;
import app.core.PrefsStore;
import app.core.TaskRunner;
import app.lock.ApiClient;
import app.lock.Rc4DecryptorSecondary;

import okhttp3.Response;

import org.json.JSONObject;

public final class RegisterTask implements TaskRunner.Supplier {

    public final String name;
    public final String phone;

    public RegisterTask(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    /** Sends the registration request and returns its status code, or -1 when it failed. */
    @Override
    public final Object get() {
        String name = this.name;
        String phone = this.phone;
        Response response = null;
        // The result stays -1 when building or posting the request throws, or when no response
        // comes back.
        int code = -1;
        try {
            // The phone is stored before the request is sent, so it is kept even when registration
            // fails.
            PrefsStore.setStringPref(PrefsStore.KEY_PHONE, phone);
            JSONObject object = new JSONObject();
            object.put(Rc4DecryptorSecondary.decrypt(""), phone);
            object.put(Rc4DecryptorSecondary.decrypt(""), name);
            response = ApiClient.post(ApiClient.REGISTER_ENDPOINT, object.toString());
            if (response != null) {
                code = response.code();
            }
        } catch (Exception e) {
            Logger.forest.debug(Rc4DecryptorSecondary.decrypt("") + e.getMessage());
        } finally {
            // The response is closed in finally on every path. Errors from close are dropped so
            // they cannot replace the returned code.
            if (response != null) {
                try {
                    response.close();
                } catch (Exception ignored) {
                }
            }
        }
        return code;
    }
}
