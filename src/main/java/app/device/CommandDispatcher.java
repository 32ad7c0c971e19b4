package app.device;

/** The security SDK's command table: each command is answered by a handler. */
public final class CommandDispatcher {
    /** Answers one command. */
    public abstract static class Handler {
        public abstract Object invoke(long timestamp, String action, Object param) throws Throwable;
    }
}
