package app.core;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads url into outputFile on a background task; when resuming, continues after the
 * `downloaded` bytes already there. resumeFile keeps "downloaded=total" while the download runs
 * and is deleted once it is complete. Setting cancelled stops the download.
 */
public class FileDownloader {
    public interface Listener {
        /** On the main thread, 0..100. */
        void onProgress(int percent);

        /** On the main thread; ok is false when the download failed or was cancelled. */
        void onComplete(boolean ok);
    }

    public boolean resuming;
    public long downloaded;
    public long size;
    public Listener listener;
    public String url;
    public File outputFile;
    public File resumeFile;
    public volatile boolean cancelled;

    public final AsyncTask<Void, Integer, Boolean> task = new AsyncTask<Void, Integer, Boolean>() {
        @Override
        protected Boolean doInBackground(Void... params) {
            Request.Builder request = new Request.Builder();
            if (resuming) {
                request.header("Range", "bytes=" + downloaded + "-");
            }
            try (Response response = new OkHttpClient().newCall(request.url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    return false;
                }
                boolean append = resuming && response.code() == 206;
                if (!append) {
                    downloaded = 0;
                }
                long length = response.body().contentLength();
                size = length < 0 ? -1 : downloaded + length;
                int percent = -1;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(outputFile, append)) {
                    byte[] buffer = new byte[65536];
                    for (int n; !cancelled && (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        downloaded += n;
                        try (OutputStream resume = new FileOutputStream(resumeFile)) {
                            resume.write((downloaded + "=" + size).getBytes(StandardCharsets.UTF_8));
                        }
                        if (size > 0 && downloaded * 100 / size != percent) {
                            percent = (int) (downloaded * 100 / size);
                            publishProgress(percent);
                        }
                    }
                }
                if (cancelled) {
                    return false;
                }
                resumeFile.delete();
                return true;
            } catch (Exception e) {
                Logger.forest.error(e);
                return false;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            listener.onProgress(values[0]);
        }

        @Override
        protected void onPostExecute(Boolean ok) {
            listener.onComplete(ok);
        }
    };
}
