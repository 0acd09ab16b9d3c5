/*
 * Defines a one-method binder interface that delivers a Bundle across processes, with Stub as the
 * receiving side and Proxy as the calling side. A caller turns a bound IBinder into an
 * IRemoteService through asInterface. Proxy.sendBundle writes the interface token, a presence flag
 * and the bundle. Stub.onTransact checks the token, rebuilds the bundle and calls the
 * implementation. Both sides must agree on DESCRIPTOR, the transaction code and the int flag that
 * comes before the bundle.
 */
package app.remote;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The safe browser's service interface (AIDL form, written by hand). */
public interface IRemoteService extends IInterface {
    String DESCRIPTOR = "org.chromium.chrome.browser.norsavia.INorsaviaService";

    void sendBundle(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements IRemoteService {
        static final int TRANSACTION_sendBundle = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IRemoteService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A binder in the same process hands back the Stub itself, so calls skip marshalling.
            // Any other binder is wrapped in a Proxy.
            return local instanceof IRemoteService ? (IRemoteService) local : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_sendBundle) {
                data.enforceInterface(DESCRIPTOR);
                // The bundle is read only when the flag is non-zero, because 0 means the caller
                // passed null. This follows the order in which Proxy writes.
                sendBundle(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IRemoteService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void sendBundle(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_sendBundle, data, reply, 0);
                    // Rethrows here any exception the receiver recorded in the reply. The finally
                    // block returns both parcels to the pool even when transact throws.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
