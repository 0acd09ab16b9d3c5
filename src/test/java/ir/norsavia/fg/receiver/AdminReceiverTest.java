/*
 * Resolves the component returned by HamGuard.getAdminComponent through the package manager, and
 * checks that it is AdminReceiver protected by BIND_DEVICE_ADMIN. It then parses that component as
 * a DeviceAdminInfo to confirm that the force-lock policy is declared.
 */
package ir.norsavia.fg.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.admin.DeviceAdminInfo;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import ir.norsavia.fg.AppTest;
import ir.norsavia.fg.HamGuard;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** getAdminComponent names the manifest's device-admin receiver with its policies xml. */
public class AdminReceiverTest extends AppTest {
    @Test
    public void adminComponentIsADeclaredDeviceAdmin() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // GET_META_DATA is required here, because the DeviceAdminInfo built below reads its
        // policies from this receiver's meta-data and would have nothing to parse without it.
        ActivityInfo receiver = app.getPackageManager().getReceiverInfo(HamGuard.getAdminComponent(), PackageManager.GET_META_DATA);
        assertEquals(AdminReceiver.class.getName(), receiver.name);
        assertEquals(Manifest.permission.BIND_DEVICE_ADMIN, receiver.permission);
        // DeviceAdminInfo only accepts a ResolveInfo, so the receiver info is wrapped in an
        // otherwise empty one.
        ResolveInfo resolved = new ResolveInfo();
        resolved.activityInfo = receiver;
        DeviceAdminInfo info = new DeviceAdminInfo(app, resolved);
        assertTrue(info.usesPolicy(DeviceAdminInfo.USES_POLICY_FORCE_LOCK));
    }
}
