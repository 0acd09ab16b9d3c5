/*
 * Binds to a remote service only long enough to hand it a Bundle. On connection it resolves the
 * IRemoteService interface and sends the extras. It then logs and unbinds itself, whether the send
 * succeeds or throws.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import app.remote.IRemoteService;

public class ServiceBinder implements ServiceConnection {
  public final Bundle extras;
  public final Context context;

  public ServiceBinder(final Bundle extras, final Context context) {
    this.extras = extras;
    this.context = context;
  }

  @Override
  public void onServiceConnected(final ComponentName name, IBinder service) {

    try {
      IRemoteService iface;
      // A null binder leaves iface null, so sendBundle throws and the catch block logs and
      // unbinds.
      if (service == null) {
        iface = null;
      } else {
        // A binder from the same process is used directly through its local interface; otherwise
        // the AIDL stub wraps it in a proxy.
        IInterface local = service.queryLocalInterface("org.chromium.chrome.browser.norsavia.INorsaviaService");
        iface = local != null && local instanceof IRemoteService
            ? (IRemoteService) local
            : IRemoteService.Stub.asInterface(service);
      }
      iface.sendBundle(extras);
      String msg = StringCipher.decrypt("+HLRNCXfVczfgF/LdC72c+2yKWpfcvNjV7WDrQ==");

      Logger.forest.debug(msg);
      context.unbindService(this);
    } catch (Exception e) {
      String msg = StringCipher.decrypt("9WXHZy6QUsSWhg/aaCe6eee4b3dXaLA=");
      Logger.forest.error(msg + e.getMessage());
      context.unbindService(this);
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    // Only logs; nothing is rebound after a disconnect.
    String msg = StringCipher.decrypt("9X/UeyvVG9nTlQnDZzu6fuGlanFePPVoUb+K");

    Logger.forest.debug(msg);
  }
}
