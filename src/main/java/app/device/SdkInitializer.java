package app.device;

import android.content.Context;

import java.io.File;

/** The native-library loader: how a library is put in place. */
public final class SdkInitializer {
    /** Puts the named library for one of the ABIs at the output file. */
    public interface Callback2 {
        void init(Context context, String[] abis, String libraryName, File outputFile, Logger2 logger);
    }
}
