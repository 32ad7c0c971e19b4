package app.device;

/** Holds the error the security SDK's start ended with, if any. */
public final class InitErrorHolder {
    private static final InitErrorHolder INSTANCE = new InitErrorHolder();
    private Throwable initError;

    public static InitErrorHolder getInstance() {
        return INSTANCE;
    }

    public Throwable getInitError() {
        return initError;
    }
}
