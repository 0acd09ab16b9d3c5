/*
 * Makes a blocking GET of the update endpoint. It saves the raw body through
 * PrefsStore.setUpdateInfo and returns the same body parsed as UpdateInfo.
 */
package app.listeners;

import app.core.PrefsStore;
import app.core.TaskRunner;
import app.lock.ApiClient;
import app.update.UpdateInfo;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.Response;

/** Fetches the update info and stores it for PrefsStore.updateInfo(); a failed fetch fails the task. */
public final class UpdateCheckTask implements TaskRunner.Supplier<UpdateInfo, Throwable> {
    public static final UpdateCheckTask INSTANCE = new UpdateCheckTask();

    @Override
    public final UpdateInfo get() {
        try (Response response = ApiClient.get(ApiClient.UPDATE_ENDPOINT)) {
            // A non-2xx code becomes an IOException, e.g. 404 gives "update info: 404". It then
            // fails the same way as a network error.
            if (!response.isSuccessful()) {
                throw new IOException("update info: " + response.code());
            }
            String json = response.body().string();
            // The raw JSON is stored before parsing, so a body that UpdateInfo cannot parse is
            // still saved.
            PrefsStore.setUpdateInfo(json);
            return UpdateInfo.fromJson(json);
        } catch (IOException e) {
            // Wrapped because get() declares no checked exceptions.
            throw new UncheckedIOException(e);
        }
    }
}
