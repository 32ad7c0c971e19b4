/*
 * Resolves an open ID through the device's Heytap OpenID service, and falls back to a wrapped
 * provider when that service's package is missing or too old. isSupported and getOpenId first
 * consult the versionCheck task, and pass the call to the delegate when it reports false and a
 * delegate exists. Otherwise getOpenId binds the service through ServiceBinder, turns the binder
 * into an IOpenID2, and asks it for an "OUID" keyed by this app's package name and the SHA1 of its
 * signing certificate.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;

public final class HeytapIdProvider implements OpenIdProvider {
    /**
     * Takes the Context as its first parameter, and its answer decides whether calls go to the
     * Heytap service or to delegate.
     */
    public ParamTask<Boolean> versionCheck;
    /**
     * May be null, and then the Heytap path is tried even when the version check fails.
     */
    public final OpenIdProvider delegate;

    public HeytapIdProvider(OpenIdProvider idp) {
        // Reports whether the Heytap OpenID service package is installed with a usable version
        this.versionCheck = new ParamTask() {
            @Override
            public Object compute(Object[] params) {
                Boolean supported;
                try {
                    PackageInfo info = ((Context) params[0]).getPackageManager().getPackageInfo("com.heytap.openid", 0);
                    if (info != null) {
                        long version;
                        // getLongVersionCode exists only from API 28, so older releases read the
                        // int versionCode.
                        if (Build.VERSION.SDK_INT >= 28) {
                            version = info.getLongVersionCode();
                        } else {
                            version = (long) info.versionCode;
                        }
                        // Any version of 1 or higher counts, so a version code of 0 gives false.
                        supported = Boolean.valueOf(version >= 1L);
                    } else {
                        supported = Boolean.FALSE;
                    }
                } catch (Exception e) {
                    // A package that is not installed throws NameNotFoundException, which ends
                    // here as unsupported.
                    supported = Boolean.FALSE;
                }
                return supported;
            }
        };
        this.delegate = idp;
    }

    @Override
    public IdResult getOpenId(final Context context) {
        // get() is called here without a Context, unlike in isSupported.
        if (this.delegate != null && !this.versionCheck.get().booleanValue()) {
            return this.delegate.getOpenId(context);
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
        intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
        String id = (String) new ServiceBinder<>(context, intent, new ServiceBinder.QueryCallback() {
            @Override
            public Object asInterface(IBinder binder) {
                int transactionCode = IOpenID2.Stub.DEFAULT_FLAGS;
                IOpenID2 localOpenID;
                if (binder == null) {
                    localOpenID = null;
                } else {
                    // The in-process object is used directly when it already is an IOpenID2. Any
                    // other binder is wrapped in a Proxy2.
                    IInterface iin = binder.queryLocalInterface("com.heytap.openid.IOpenID");
                    localOpenID = iin != null && iin instanceof IOpenID2 ? (IOpenID2) iin
                            : new IOpenID2.Stub.Proxy2(binder);
                }
                return localOpenID;
            }

            @Override
            public Object query(Object params) throws RemoteException {
                IOpenID2 openId = (IOpenID2) params;
                String openid = null;
                if (openId != null) {
                    Signature[] signatures;
                    try {
                        PackageInfo packageInfo = context.getPackageManager()
                                .getPackageInfo(context.getPackageName(), 64);
                        if (packageInfo != null) {
                            signatures = packageInfo.signatures;
                        } else {
                            signatures = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        signatures = null;
                    }
                    // Lowercase hex SHA1 of the app's first signing certificate
                    String pkgSign;
                    // Only the first certificate is hashed, and an app with no signatures gets a
                    // null pkgSign.
                    if (signatures != null && signatures.length > 0) {
                        byte[] bytes = signatures[0].toByteArray();
                        try {
                            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                            if (messageDigest != null) {
                                byte[] digestBytes = messageDigest.digest(bytes);
                                StringBuilder sb = new StringBuilder();
                                for (byte b : digestBytes) {
                                    // OR-ing 256 forces three hex digits, so substring(1, 3) keeps
                                    // two zero-padded ones. Byte 0x0A gives "10a" then "0a", and
                                    // byte -1 gives "1ff" then "ff".
                                    sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
                                }
                                pkgSign = sb.toString();
                            } else {
                                pkgSign = null;
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            pkgSign = null;
                        }
                    } else {
                        pkgSign = null;
                    }
                    // Without a signature hash the service is never queried, and the ID stays
                    // null.
                    if (!TextUtils.isEmpty(pkgSign)) {
                        openid = openId.getOpenId(context.getPackageName(), pkgSign, "OUID");
                    }
                }
                return openid;
            }
        }).fetch();
        IdResult result = new IdResult();
        result.id = id;
        return result;
    }

    @Override
    public boolean isSupported(Context context) {
        // With a null Context the package lookup is impossible, so false is returned without
        // asking the delegate.
        if (context == null) {
            return false;
        }
        Boolean supported = this.versionCheck.get(context);
        if (this.delegate != null && !supported.booleanValue()) {
            return this.delegate.isSupported(context);
        }
        return supported.booleanValue();
    }
}
