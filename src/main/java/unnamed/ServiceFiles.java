/*
 * Reads and writes service-provider listing files under META-INF/services. writeLines puts one
 * UTF-8 entry per line. readLines parses such a file back into a set of class names, dropping
 * comments and blank lines.
 */
package unnamed;
import com.google.common.io.Closer;
import com.google.common.base.Charsets;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ServiceFiles {
    public static final String SERVICES_DIR = "META-INF/services";

    private ServiceFiles() {
    }

    public static String servicePathFor(String fullyQualifiedServiceName) {
        return "META-INF/services/" + fullyQualifiedServiceName;
    }

    /**
     * Flushes but does not close sink, so the caller keeps ownership of the stream; newLine uses
     * the platform line separator.
     */
    public static void writeLines(Collection<String> output, OutputStream sink) throws IOException {
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(sink, Charsets.UTF_8));
        Iterator<String> fileWriter = output.iterator();

        while(fileWriter.hasNext()) {
            String line = fileWriter.next();
            writer.write(line);
            writer.newLine();
        }

        writer.flush();
    }

    public static Set<String> readLines(InputStream source) throws IOException {
        // A set drops duplicate entries and keeps no file order.
        HashSet<String> serviceClasses = new HashSet<>();
        Closer closer = Closer.create();

        try {
            BufferedReader reader = closer.register(new BufferedReader(new InputStreamReader(source, Charsets.UTF_8)));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }

                // Everything from '#' on is a comment
                int commentStart = line.indexOf(35);
                if (commentStart >= 0) {
                    // "  com.a.Impl # default" keeps "  com.a.Impl ", which trimming turns into
                    // "com.a.Impl"; a line that is only a comment ends up empty and is skipped.
                    line = line.substring(0, commentStart);
                }

                String trimmed = line.trim();
                if (!trimmed.isEmpty()) {
                    serviceClasses.add(trimmed);
                }
            }
        } catch (Throwable e) {
            try {
                // Closer rethrows the original error and still closes the reader, and with it
                // source, so a close failure does not replace the first error.
                throw closer.rethrow(e);
            } finally {
                closer.close();
            }
        }

        closer.close();
        return serviceClasses;
    }
}
