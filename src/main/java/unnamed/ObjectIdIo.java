/*
 * Reads and writes JGit object ids on byte streams, either as the raw id bytes alone or, for
 * values that may be null, preceded by one flag byte: 0 for null, 1 for present.
 */
package unnamed;

import org.eclipse.jgit.util.IO;
import org.eclipse.jgit.lib.AnyObjectId;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.eclipse.jgit.annotations.NonNull;
import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.ObjectId;

public class ObjectIdIo {
    private static final byte NULL_FLAG = (byte)0;
    private static final byte PRESENT_FLAG = (byte)1;

    private ObjectIdIo() {}

    @Nullable
    public static ObjectId readNullableObjectId(InputStream in) throws IOException {
        // At end of stream read returns -1, which becomes byte -1 and ends in the invalid-flag
        // exception.
        final byte flag = (byte)in.read();
        switch(flag) {
        case NULL_FLAG:
            return null;
        case PRESENT_FLAG:
            return readRawObjectId(in);
        default:
            throw new IOException("Invalid flag before ObjectId: " + flag);
        }
    }

    public static void writeNullableObjectId(OutputStream out, @Nullable AnyObjectId id) throws IOException {
        if (id != null) {
            out.write(PRESENT_FLAG);
            writeRawObjectId(out, id);
        } else {
            out.write(NULL_FLAG);
        }
    }

    @NonNull
    public static ObjectId readRawObjectId(InputStream in) throws IOException {
        final byte[] bId = new byte[Constants.OBJECT_ID_LENGTH];
        // Throws if the stream ends before all Constants.OBJECT_ID_LENGTH bytes arrive.
        IO.readFully(in, bId, 0, Constants.OBJECT_ID_LENGTH);
        return ObjectId.fromRaw(bId);
    }

    public static void writeRawObjectId(OutputStream out, @NonNull AnyObjectId id) throws IOException {
        // Writes only the raw id bytes with no flag, so it pairs with readRawObjectId.
        id.copyRawTo(out);
    }
}
