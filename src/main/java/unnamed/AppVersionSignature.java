/*
 * Produces one cache key per application package from the installed package's version code and
 * memoises it in a process-wide concurrent map. getVersionSignature checks the map and builds a
 * key through createSignature on a miss. createSignature looks up PackageInfo and turns it into a
 * string with toVersionString. A random UUID is used when the package cannot be resolved.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class AppVersionSignature {
  private static final String TAG = "AppVersionSignature";
  /**
   * Static and keyed by package name, so one entry is shared by every caller for the life of the
   * process or until resetCache.
   */
  private static final ConcurrentMap<String, CacheKey> signatureCache = new ConcurrentHashMap<>();
  private AppVersionSignature() { }
  @Nullable
  private static PackageInfo getPackageInfo2(@NonNull Context context) {
    try {
      // Flags 0 asks for no extra package data; only versionCode is read from the result.
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0 /*flags*/);
    } catch (PackageManager.NameNotFoundException e) {
      Log.e(TAG, "Cannot resolve info for" + context.getPackageName(), e);
      return null;
    }
  }
  @NonNull
  public static CacheKey getVersionSignature(@NonNull Context context) {
    String packageName = context.getPackageName();
    CacheKey result = signatureCache.get(packageName);
    if (result == null) {
      result = createSignature(context);
      // Two threads may both miss and build keys; putIfAbsent keeps whichever was stored first and
      // the other thread adopts it, so all callers end up with the same key.
      CacheKey alreadySet = signatureCache.putIfAbsent(packageName, result);
      if (alreadySet != null) {
        result = alreadySet;
      }
    }
    return result;
  }
  @NonNull
  private static String toVersionString(@Nullable PackageInfo packageInfo) {
    if (packageInfo != null) {
      return String.valueOf(packageInfo.versionCode);
    }
    // Without package info each build yields a fresh random string, so the key stays stable only
    // while it sits in the map; after resetCache a different one is made.
    return UUID.randomUUID().toString();
  }
  @NonNull
  private static CacheKey createSignature(@NonNull Context context) {
    PackageInfo packageInfo = getPackageInfo2(context);
    String versionString = toVersionString(packageInfo);
    return new ObjectKey(versionString);
  }
  @VisibleForTesting
  public static void resetCache() {
    signatureCache.clear();
  }
}
