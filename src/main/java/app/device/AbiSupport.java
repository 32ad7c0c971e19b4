package app.device;

/** Where the native-library loader learns the device's ABIs. */
public final class AbiSupport {
    public interface AbiSource {
        String[] getSupportedAbis();
    }
}
