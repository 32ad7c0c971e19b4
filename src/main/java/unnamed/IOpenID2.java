/*
 * Declares a Binder interface with one remote call, getOpenId, and a client proxy that makes it
 * over an IBinder. The proxy writes an interface token and three strings into a Parcel, sends
 * transaction code 1 and reads one string back. The abstract Stub has no receiving side of its
 * own.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenID2 extends IInterface {

    abstract class Stub extends Binder implements IOpenID2 {

        public static final int DEFAULT_FLAGS = 0;

        public static class Proxy2 implements IOpenID2 {

            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getOpenId(String packageName, String sign, String type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token and the order of the three strings must match what the receiving
                    // service expects to read.
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(packageName);
                    data.writeString(sign);
                    data.writeString(type);
                    this.remote.transact(1, data, reply, DEFAULT_FLAGS);
                    // Rethrows any exception the remote side wrote into the reply, before the
                    // result string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels go back to the pool on every path, including when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    String getOpenId(String packageName, String sign, String type) throws RemoteException;
}
