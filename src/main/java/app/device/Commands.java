package app.device;

/** The security SDK's checks, each run as a command. */
public final class Commands {
    /** One check. */
    public abstract static class Command {
        public abstract Object execute(long timeout, String action, Object param) throws Throwable;
    }
}
