/*
 * Client-side binding for a remote OpenID service over Android Binder. asInterface returns the
 * local object when the binder is in the same process and implements this interface. Otherwise it
 * wraps the binder in Proxy2, which packs getIdentifiers arguments into Parcels under the same
 * interface descriptor and reads the string reply.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * com.heytap.openid.IOpenID 的 aidl 接口
 */
public interface IOpenID extends IInterface {

    abstract class Stub extends Binder implements IOpenID {
        public static IOpenID asInterface(IBinder binder) {
            IOpenID proxy;
            // A null binder yields null rather than a proxy, so callers must check the result.
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (localInterface == null || !(localInterface instanceof IOpenID)) {
                proxy = new Proxy2(binder);
            } else {
                proxy = (IOpenID) localInterface;
            }
            return proxy;
        }

        public static class Proxy2 implements IOpenID {
            public IBinder remote;

            public Proxy2(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getIdentifiers(String packageName, String sign, String type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The descriptor token goes first so the receiving side can check that the
                    // call is meant for this interface.
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(packageName);
                    data.writeString(sign);
                    data.writeString(type);
                    // Transaction code 1 with flags 0 makes a blocking call. readException then
                    // rethrows any exception the service reported before the string is read.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    // The finally block recycles both parcels even when transact or readException
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
