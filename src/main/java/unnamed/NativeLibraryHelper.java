/*
 * Implements ReLinker's loader hooks with the platform's System.load, System.loadLibrary and Build
 * ABI fields. It also maps between short library names and lib*.so file names.
 */
package unnamed;
import android.text.TextUtils;
import com.getkeepsafe.relinker.ReLinker;

import android.os.Build;

public final class NativeLibraryHelper implements ReLinker.LibraryLoader {
    @Override
    public String unmapLibraryName(final String str) {
        // Strips three characters from each end, so "libfoo.so" becomes "foo". Input shorter than
        // six characters makes substring throw.
        return str.substring(3, str.length() - 3);
    }
    
    @Override
    public void loadLibrary(final String name) {
        System.loadLibrary(name);
    }
    
    @Override
    public void loadPath(final String filename) {
        System.load(filename);
    }
    
    @Override
    public String[] supportedAbis() {
        // SUPPORTED_ABIS exists from API 21. Older devices, and an empty array, fall back to
        // CPU_ABI, plus CPU_ABI2 when that is not empty.
        if (Build.VERSION.SDK_INT >= 21) {
            final String[] supportedAbis = Build.SUPPORTED_ABIS;
            if (supportedAbis.length > 0) {
                return supportedAbis;
            }
        }
        final String cpu_ABI2 = Build.CPU_ABI2;
        if (!TextUtils.isEmpty(cpu_ABI2)) {
            return new String[] { Build.CPU_ABI, cpu_ABI2 };
        }
        return new String[] { Build.CPU_ABI };
    }
    
    @Override
    public String mapLibraryName(final String name) {
        // Names already in lib*.so form are returned unchanged so the prefix and suffix are not
        // added twice.
        if (name.startsWith("lib") && name.endsWith(".so")) {
            return name;
        }
        return System.mapLibraryName(name);
    }
}
