/*
 * Builds the bind intent and binder converter for a supplementary device identifier service in a
 * fixed package. The base class is given that package name, the intent from createBindIntent names
 * the exact service, and the returned callback turns the bound IBinder into a
 * SupplementaryDidInterface and reads the identifier string from it.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class AsusSupplementaryDidConnector extends ServiceConnectorBase<SupplementaryDidInterface> {
    public AsusSupplementaryDidConnector() {
        super("com.asus.msa.SupplementaryDID");
    }

    @Override
    public ServiceBinder.BinderCallback<SupplementaryDidInterface, String> createServiceConverter() {
        return new ServiceBinder.BinderCallback<SupplementaryDidInterface, String>() {
            @Override
            public SupplementaryDidInterface toInterface(IBinder binder) {
                int transaction = SupplementaryDidInterface.Stub.DEFAULT_VALUE;
                SupplementaryDidInterface result;
                if (binder == null) {
                    result = null;
                } else {
                    // A non-null result means the binder's implementation lives in this process,
                    // so it is used directly without cross-process calls.
                    IInterface sd = binder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                    if (sd != null && sd instanceof SupplementaryDidInterface) {
                        result = (SupplementaryDidInterface) sd;
                    } else {
                        // Otherwise the binder is remote and every call must go through a proxy
                        // that marshals it.
                        result = new SupplementaryDidInterface.Stub.Proxy2(binder);
                    }
                }
                return result;
            }

            @Override
            public String getIdentifier(SupplementaryDidInterface msa) throws RemoteException {
                // A null interface, such as from a null binder, yields a null identifier instead
                // of an exception.
                return msa == null ? null : msa.getSupplementaryDid();
            }
        };
    }

    @Override
    public Intent createBindIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.asus.msa.action.ACCESS_DID");
        // The explicit component restricts the intent to that single service class rather than any
        // app handling the action.
        intent.setComponent(new ComponentName("com.asus.msa.SupplementaryDID", "com.asus.msa.SupplementaryDID.SupplementaryDIDService"));
        return intent;
    }
}
