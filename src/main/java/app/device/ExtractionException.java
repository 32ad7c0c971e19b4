package app.device;

import java.util.Arrays;

/** No copy of the native library in the APK fits the device's ABIs. */
public class ExtractionException extends RuntimeException {
    public ExtractionException(String libraryName, String[] wantedAbis, String[] foundAbis) {
        super(libraryName + " " + Arrays.toString(wantedAbis) + " " + Arrays.toString(foundAbis));
    }
}
