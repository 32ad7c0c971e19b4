package unnamed;

import android.os.Build;

public final class NativeLibraryHelper implements NativeLoaderApi.LibraryLoader {
    @Override
    public String unwrapName(final String str) {
        return str.substring(3, str.length() - 3);
    }
    
    @Override
    public void loadLibrary(final String name) {
        System.loadLibrary(name);
    }
    
    @Override
    public void loadAbsolute(final String filename) {
        System.load(filename);
    }
    
    @Override
    public String[] getSupportedAbis() {
        if (Build.VERSION.SDK_INT >= 21) {
            final String[] supportedAbis = Build.SUPPORTED_ABIS;
            if (supportedAbis.length > 0) {
                return supportedAbis;
            }
        }
        final String cpu_ABI2 = Build.CPU_ABI2;
        if (!StringUtils2.isEmpty(cpu_ABI2)) {
            return new String[] { Build.CPU_ABI, cpu_ABI2 };
        }
        return new String[] { Build.CPU_ABI };
    }
    
    @Override
    public String mapLibraryName(final String name) {
        if (name.startsWith("lib") && name.endsWith(".so")) {
            return name;
        }
        return System.mapLibraryName(name);
    }
}
