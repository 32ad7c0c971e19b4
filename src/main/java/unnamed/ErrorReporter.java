package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.lib.Constants;

/** Collects the errors and warnings found while reading the hunks of a patch. */
public class ErrorReporter {
    /** The signature line that ends a patch mailed by format-patch. */
    public static final byte[] FOOTER = Constants.encodeASCII("-- \n");

    /** Each message as "error|warning at offset: text", in the order reported. */
    public final List<String> messages = new ArrayList<>();

    public void error(byte[] buf, int ptr, String msg) {
        messages.add("error at " + ptr + ": " + msg);
    }

    public void warn(byte[] buf, int ptr, String msg) {
        messages.add("warning at " + ptr + ": " + msg);
    }

    public void report(byte[] buf, int ptr, String msg) {
        error(buf, ptr, msg);
    }
}
