/*
 * Declares a Binder interface for registering and unregistering a callback with a remote service,
 * plus a client-side Proxy that marshals each call into a Parcel. Each Proxy method writes the
 * service's interface token and the callback binder, sends them under a fixed transaction code,
 * then reads back any exception the remote side reported.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OaidService extends IInterface {
  void registerCallback(OaidCallback callback) throws RemoteException;

  void unregisterCallback(OaidCallback callback) throws RemoteException;

  abstract class Stub extends Binder implements OaidService {
    public static final int transactionNone;

    static {
      transactionNone = 0;
    }

    public static class Proxy implements OaidService {
      public IBinder remote;

      public Proxy(IBinder binder) {
        this.remote = binder;
      }

      @Override
      public void unregisterCallback(OaidCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
          _data.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
          // A null callback writes a null binder; a non-null one must be an OaidCallback.Stub or
          // the cast throws ClassCastException.
          _data.writeStrongBinder(callback != null ? (OaidCallback.Stub) callback : null);
          // A false result from transact is discarded, so execution reaches readException either
          // way.
          if (!this.remote.transact(3, _data, _reply, 0)) {
            int ignored = Stub.transactionNone;
          }

          _reply.readException();
        } finally {
          // Both parcels are recycled in finally, even when transact or readException throws.
          _reply.recycle();
          _data.recycle();
        }

      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      @Override
      public void
      registerCallback(OaidCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
          _data.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
          _data.writeStrongBinder(callback != null ? (OaidCallback.Stub) callback : null);
          // Code 2 registers and code 3 unregisters; the remote side must use the same numbers.
          if (!this.remote.transact(2, _data, _reply, 0)) {
            int ignored = Stub.transactionNone;
          }

          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }

      }
    }
  }
}
