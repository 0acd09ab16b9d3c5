/*
 * Wraps one shared OkHttpClient for blocking calls. post sends a JSON body and get fetches; both
 * go to base() plus a slash plus an endpoint name. download fetches a full URL into a file. post
 * and get return the open Response, which the caller must close, as UpdateCheckTask and
 * VerifyCodeClickListener do with try-with-resources.
 */
package app.lock;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Okio;
import okio.Sink;

/** The app's server client; the base address comes from the "norsavia.api.base" setting. */
public final class ApiClient {
    public static final String REGISTER_ENDPOINT = "register";
    public static final String LOGIN_ENDPOINT = "login";
    public static final String VERIFY_ENDPOINT = "verify";
    public static final String UPDATE_ENDPOINT = "update";
    /** Where crash reports are posted (read once, when HamGuard sets up ACRA). */
    public static final String settingsUrl = base() + "/crash";

    /**
     * One client serves every call, so connections and threads are pooled.
     */
    static final OkHttpClient client = new OkHttpClient();

    static String base() {
        return System.getProperty("norsavia.api.base", "https://app-site.example");
    }

    public static Response post(String endpoint, String json) throws IOException {
        RequestBody body = RequestBody.create(json, MediaType.get("application/json; charset=utf-8"));
        // execute() blocks, so these calls must run off Android's main thread.
        return client.newCall(new Request.Builder().url(base() + "/" + endpoint).post(body).build()).execute();
    }

    public static Response get(String endpoint) throws IOException {
        return client.newCall(new Request.Builder().url(base() + "/" + endpoint).build()).execute();
    }

    /** Downloads url into file; true when the whole file was written. */
    public static boolean download(String url, File file) {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                return false;
            }
            try (Sink sink = Okio.sink(file)) {
                // readAll streams the body into the file without holding it all in memory. An
                // IOException midway returns false, and the file may be left partly written.
                response.body().source().readAll(sink);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
