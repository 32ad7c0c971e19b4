package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.transport.PackedObjectInfo;
import org.eclipse.jgit.util.NB;

/** Writes the first index format: the fan-out table, then a 32-bit offset and the id of each object. */
public class Version1IndexWriter extends ObjectIndexWriter {
    public static boolean canStore(PackedObjectInfo oe) {
        // offsets must fit in an unsigned 32-bit value
        return oe.getOffset() >>> 1 < Integer.MAX_VALUE;
    }

    public Version1IndexWriter(OutputStream dst) {
        super(dst);
    }

    @Override
    public void writeEntries() throws IOException {
        writeFanoutTable();
        for (PackedObjectInfo oe : entries) {
            if (!canStore(oe))
                throw new IOException(JGitText.get().packTooLargeForIndexVersion1);
            NB.encodeInt32(buffer, 0, (int) oe.getOffset());
            oe.copyRawTo(buffer, 4);
            digestStream.write(buffer, 0, 24);
        }
        writeTrailer();
    }
}
