package ir.norsavia.fg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import org.acra.ACRA;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CrashReportTest extends AppTest {
    /** ACRA, set up in HamGuard.onCreate, posts a handled exception's report to the stand-in. */
    @Test
    public void crashReportReachesTheServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        int before = SERVER.crashReports.size();
        ACRA.getErrorReporter().handleSilentException(new IllegalStateException("j21 crash"));

        // ACRA hands the sending to a scheduled job; the test plays the system: the job's service
        // must be declared as JobScheduler requires, then it runs.
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().get(0);
        assertEquals(Manifest.permission.BIND_JOB_SERVICE, app.getPackageManager().getServiceInfo(job.getService(), 0).permission);
        JobService service = (JobService) Robolectric.buildService(
                Class.forName(job.getService().getClassName()).asSubclass(Service.class)).create().get();
        service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0, false, false, false, null, null, null));

        waitUntil(() -> SERVER.crashReports.size() > before);
        JSONObject report = new JSONObject(SERVER.crashReports.get(before));
        assertTrue(report.getString("STACK_TRACE").contains("j21 crash"));
        assertEquals(app.getPackageName(), report.getString("PACKAGE_NAME"));
    }
}
