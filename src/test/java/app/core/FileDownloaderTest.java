/*
 * Exercises FileDownloader against the local API server. downloader builds one pointed at a named
 * file, and its listener appends each progress percent and the final success flag to events. run
 * starts the task on the thread pool and waits until the last event is that flag. The tests cover
 * a full download, a resumed one, one cancelled in advance, and a missing file.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.AsyncTask;
import ir.norsavia.fg.AppTest;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FileDownloaderTest extends AppTest {
    final List<Object> events = new ArrayList<>();
    final File out = new File(RuntimeEnvironment.getApplication().getFilesDir(), "b.apk");
    final File resume = new File(out.getPath() + ".resume");

    FileDownloader downloader(String name) {
        FileDownloader fd = new FileDownloader();
        fd.listener = new FileDownloader.Listener() {
            @Override public void onProgress(int percent) { events.add(percent); }
            @Override public void onComplete(boolean ok) { events.add(ok); }
        };
        fd.url = SERVER.baseUrl() + "/files/" + name;
        fd.outputFile = out;
        fd.resumeFile = resume;
        return fd;
    }

    Object run(FileDownloader fd) throws Exception {
        events.clear();
        fd.task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Progress events are Integers and the completion event is a Boolean, so a Boolean at the
        // end marks the task as finished.
        waitUntil(() -> !events.isEmpty() && events.get(events.size() - 1) instanceof Boolean);
        return events.get(events.size() - 1);
    }

    @Test
    public void downloadsThenResumesAfterStoredBytesWithRange() throws Exception {
        byte[] apk = new byte[300_000];
        Arrays.fill(apk, (byte) 7);
        SERVER.files.put("b.apk", apk);
        assertEquals(true, run(downloader("b.apk")));
        assertArrayEquals(apk, Files.readAllBytes(out.toPath()));
        assertEquals(100, events.get(events.size() - 2));
        assertFalse(resume.exists());

        // The first 100,000 bytes are left as zeros while the server's copy holds 7s. The expected
        // file therefore shows the client fetched only the bytes from offset 100,000 on.
        Files.write(out.toPath(), new byte[100_000]);
        Files.write(resume.toPath(), "100000=300000".getBytes());
        FileDownloader fd = downloader("b.apk");
        fd.resuming = true;
        fd.downloaded = 100_000;
        assertEquals(true, run(fd));
        byte[] expected = apk.clone();
        Arrays.fill(expected, 0, 100_000, (byte) 0);
        assertArrayEquals(expected, Files.readAllBytes(out.toPath()));
        assertFalse(resume.exists());
    }

    @Test
    public void stopsWhenCancelledOrMissing() throws Exception {
        SERVER.files.put("b.apk", new byte[300_000]);
        FileDownloader fd = downloader("b.apk");
        fd.cancelled = true;
        run(fd);
        assertEquals(Arrays.asList(false), events);
        // A task cancelled before it starts reports only false, with no progress events, and
        // writes no bytes to the output file.
        assertEquals(0, out.length());
        assertEquals(false, run(downloader("none.apk")));
    }
}
