package app.device;

/** Holds the error the security SDK's start ended with, if any. */
public final class LastErrorHolder {
    private static final LastErrorHolder INSTANCE = new LastErrorHolder();
    private Throwable initError;

    public static LastErrorHolder getInstance() {
        return INSTANCE;
    }

    public Throwable getInitError() {
        return initError;
    }
}
