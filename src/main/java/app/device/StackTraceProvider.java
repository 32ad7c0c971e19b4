package app.device;

import java.util.Arrays;

/** Returns the stack trace string of the error held by LastErrorHolder, or an empty string. */
public final class StackTraceProvider extends CommandDispatcher.Handler {
    @Override
    public Object invoke(long timestamp, String unused, Object context) throws Throwable {
        Throwable error = LastErrorHolder.getInstance().getInitError();
        if (error != null) {
            return Arrays.toString(error.getStackTrace());
        }
        return "";
    }
}
