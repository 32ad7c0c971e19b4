/*
 * Defines a binder interface with one remote call that returns a string, and a client proxy that
 * performs it over an IBinder. The proxy writes the interface token into a request parcel, calls
 * transact with flags 0 so it blocks until the reply arrives, then reads the string from the
 * reply.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SupplementaryDidInterface extends IInterface {

    String getSupplementaryDid() throws RemoteException;

    static abstract class Stub extends Binder implements SupplementaryDidInterface {

        public static final int DEFAULT_VALUE;

        static {
            DEFAULT_VALUE = 0;
        }

        /** Client-side proxy that calls the remote service through its binder. */
        public static class Proxy2 implements SupplementaryDidInterface {

            public IBinder remote;

            public Proxy2(IBinder binder){
                this.remote = binder;
            }

            @Override
            public String getSupplementaryDid() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                    remote.transact(3, parcel, parcel1, 0);
                    // Rethrows any exception the remote side wrote into the reply before the
                    // string is read.
                    parcel1.readException();
                    return parcel1.readString();
                } finally {
                    // Both parcels are recycled whether transact returns or throws.
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public IBinder asBinder(){
                return remote;
            }
        }
    }
}
