package ir.norsavia.fg.receiver;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device-admin component (HamGuard.getAdminComponent) the policies are applied through.
 */
public class AdminReceiver extends DeviceAdminReceiver {
}
