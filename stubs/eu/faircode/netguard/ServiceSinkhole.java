// Stand-in for the embedded NetGuard module's ServiceSinkhole, written from this app's callers: a VpnService
// driven by start/stop/reload command intents. It brings up a VPN interface with no routes, so traffic is
// not captured or filtered. The static vpn descriptor is the running state.
package eu.faircode.netguard;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;

public class ServiceSinkhole extends VpnService {
    private static ParcelFileDescriptor vpn;

    public static void start(String reason, Context context) {
        context.startService(command(context, "start", reason));
    }

    public static void stop(String reason, Context context, boolean vpnonly) {
        context.startService(command(context, "stop", reason).putExtra("VpnOnly", vpnonly));
    }

    public static void reload(String reason, Context context, boolean interactive) {
        context.startService(command(context, "reload", reason));
    }

    private static Intent command(Context context, String cmd, String reason) {
        return new Intent(context, ServiceSinkhole.class).putExtra("Command", cmd).putExtra("Reason", reason);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String cmd = intent == null ? "start" : intent.getStringExtra("Command");
        Log.i("NetGuard.Service", "Executing command=" + cmd + " reason=" + (intent == null ? null : intent.getStringExtra("Reason")));
        if ("stop".equals(cmd)) {
            close();
            if (!intent.getBooleanExtra("VpnOnly", false)) stopSelf();
        } else if ("start".equals(cmd) ? vpn == null : vpn != null) {
            close();
            if (prepare(this) == null) {
                vpn = new Builder().setSession("NetGuard").addAddress("10.1.10.1", 32).establish();
            }
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        close();
        super.onDestroy();
    }

    private static void close() {
        if (vpn == null) return;
        try {
            vpn.close();
        } catch (IOException ignored) {
        }
        vpn = null;
    }
}
