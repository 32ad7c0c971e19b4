/*
 * Serializes Git tree entries, each written as octal mode, a space, the name bytes, a zero byte
 * and a 20-byte raw object id, into one byte sequence. Appends fill a fixed inline array until an
 * entry no longer fits, then everything moves once into a heap TemporaryBuffer and stays there.
 * The finished bytes can be copied out, hashed as a tree object, inserted through an
 * ObjectInserter, or rendered as text; the commit, tree and blob helpers pick the matching mode.
 */
package unnamed;

import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.treewalk.CanonicalTreeParser;
import org.eclipse.jgit.util.TemporaryBuffer;

import org.eclipse.jgit.internal.JGitText;

import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.AnyObjectId;
import java.io.IOException;

import org.eclipse.jgit.errors.CorruptObjectException;
import org.eclipse.jgit.lib.ObjectChecker;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.revwalk.RevBlob;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevTree;

public class TreeBuilder {
    /** Initial tree buffer size. */
    private static final int INITIAL_SIZE = 8 << 10;

    /** Length of a raw object id in bytes. */
    private static final int OBJECT_ID_LENGTH = 20;

    /** Object type code of a tree. */
    private static final int OBJ_TREE = 2;

    /**
     * Inline storage; set to null on the first spill, and from then on unused because
     * tryAppendInline rejects a null buffer.
     */
    private byte[] buffer;

    /**
     * Bytes used in buffer; meaningful only while buffer is non-null.
     */
    private int size;

    /**
     * Created on the first spill and then holds every entry; null while buffer is in use.
     */
    private TemporaryBuffer.Heap overflow;

    public TreeBuilder() {
        this(INITIAL_SIZE);
    }

    private boolean tryAppendInline(byte[] nameBuf, int nameOff, int nameLen,
                                    FileMode2 mode) {
        // Checks room for the whole entry, id included, so the caller can write the id right after
        // without a second check.
        final int bufLen = size + entrySize(mode, nameLen);
        if (buffer == null || buffer.length < bufLen) {
            return false;
        }

        // Writes mode, space, name and zero byte and advances size, leaving the id slot for the
        // caller; skipping that write would misalign every later entry.
        mode.copyOctalTo(buffer, size);
        size += mode.octalLength();
        buffer[size++] = ' ';
        System.arraycopy(nameBuf, nameOff, buffer, size, nameLen);
        size += nameLen;
        buffer[size++] = 0;
        return true;
    }

    private void spillToOverflow(byte[] nameBuf, int nameOff, int nameLen,
                                 FileMode2 mode) throws IOException {
        if (buffer != null) {
            // The inline buffer is too small; move its contents into an
            // overflow buffer.
            overflow = new TemporaryBuffer.Heap(Integer.MAX_VALUE);
            // Existing entries are copied first so the new entry lands after them; this runs once,
            // since buffer is null afterwards.
            overflow.write(buffer, 0, size);
            buffer = null;
        }

        mode.writeTo(overflow);
        overflow.write(' ');
        overflow.write(nameBuf, nameOff, nameLen);
        overflow.write(0);
    }

    /**
     * @return total number of bytes a tree entry requires.
     */
    public static int entrySize(FileMode2 mode, int nameLen) {
        // The 2 covers the space and the zero byte; a 6-digit mode and a 5-byte name need 6 + 5 +
        // 20 + 2 = 33 bytes.
        return mode.octalLength() + nameLen + OBJECT_ID_LENGTH + 2;
    }

    /** (FileMode Name Null ID) */
    public void appendRaw(byte[] nameUTF8, FileMode2 mode, AnyObjectId hash) {
        appendEntry(nameUTF8, 0, nameUTF8.length, mode, hash);
    }

    /** (FileMode Name Null ID) */
    public void appendNamed(String name, FileMode2 mode, AnyObjectId hash) {
        appendRaw(Constants.encode(name), mode, hash);
    }

    /** (FileMode Name Null ID) */
    public void appendEntry(byte[] nameUTF8, int nameOff, int nameLen,
                            FileMode2 mode, AnyObjectId hash) {
        appendEntryOpt(nameUTF8, nameOff, nameLen, mode, hash, false);
    }

    public void appendEntryOpt(byte[] nameUTF8, int nameOff, int nameLen,
                               FileMode2 mode, AnyObjectId hash, boolean allowEmptyName) {
        // Empty names are rejected unless allowEmptyName is set.
        if ((nameLen == 0) && !allowEmptyName) {
            throw new IllegalArgumentException(JGitText.get()
                    .emptyPathNotPermitted);
        }

        boolean inline = tryAppendInline(nameUTF8, nameOff, nameLen, mode);
        try {
            if (inline) {
                // Inline entries get the id written into buffer here; spilled entries stream it to
                // overflow after their header.
                hash.copyRawTo(buffer, size);
                size += OBJECT_ID_LENGTH;
            } else {
                spillToOverflow(nameUTF8, nameOff, nameLen, mode);
                hash.copyRawTo(overflow);
            }
        } catch (IOException ioe) {
            // pass on the exception as unchecked
            throw new RuntimeException(ioe);
        }
    }

    /**
     * Append an entry to this builder.
     * (FileMode Name Null 20-ID)
     */
    public void appendWithId(byte[] nameUTF8, int nameOff, int nameLen,
                             FileMode2 mode, byte[] idBuf, int idOff) {
        // Same layout as appendEntryOpt, but the 20 id bytes are copied from idBuf at idOff
        // instead of an AnyObjectId.
        boolean inline = tryAppendInline(nameUTF8, nameOff, nameLen, mode);
        try {
            if (inline) {
                System.arraycopy(idBuf, idOff, buffer, size, OBJECT_ID_LENGTH);
                size += OBJECT_ID_LENGTH;
            } else {
                spillToOverflow(nameUTF8, nameOff, nameLen, mode);
                overflow.write(idBuf, idOff, OBJECT_ID_LENGTH);
            }
        } catch (IOException ioe) {
            // pass on the exception as unchecked
            throw new RuntimeException(ioe);
        }
    }

    /** Returns all appended entries as a raw byte array. */
    public byte[] toByteArray() {
        if (buffer != null) {
            // Copies exactly size bytes, not the whole capacity, so unused trailing bytes are left
            // out.
            byte[] out = new byte[size];
            System.arraycopy(buffer, 0, out, 0, size);
            return out;
        } else {
            try {
                return overflow.toByteArray();
            } catch (IOException ioe) {
                throw new RuntimeException(ioe);
            }
        }
    }

    /** Compute the ObjectId from all of the appended tree records. */
    public ObjectId computeIdStreamed(ObjectInserter inserter) {
        if (buffer != null) {
            // idFor only computes the tree id from the bytes; computeIdInMemory uses insert, which
            // also writes the object through the inserter.
            return inserter.idFor(OBJ_TREE, buffer, 0, size);
        } else {
            try {
                return inserter.idFor(OBJ_TREE, overflow.length(), overflow.openInputStream());
            } catch (IOException ioe) {
                // pass on the exception as unchecked
                throw new RuntimeException(ioe);
            }
        }
    }

    public ObjectId computeIdInMemory(ObjectInserter inserter) throws IOException {
        if (buffer != null) {
            return inserter.insert(OBJ_TREE, buffer, 0, size);
        } else {
            return inserter.insert(OBJ_TREE, overflow.length(), overflow.openInputStream());
        }
    }

    @Override
    public String toString() {
        byte[] raw = toByteArray();
        CanonicalTreeParser cursor = new CanonicalTreeParser();
        cursor.reset(raw);
        StringBuilder b = new StringBuilder();
        b.append("Tree={");
        // An empty builder skips the check and prints Tree={}.
        if (!cursor.eof()) {
            b.append('\n');
            try {
                // A corrupt tree is reported in the text instead of thrown, and the entries are
                // still listed after the error.
                new ObjectChecker().checkTree(raw);
            } catch (CorruptObjectException co) {
                b.append("*** ERROR: ");
                b.append(co.getMessage());
                b.append("\n");
                b.append('\n');
            }
        }
        while (!cursor.eof()) {
            // Each line shows mode, object type, hex id and path.
            FileMode2 mode = FileMode2.fromBits(cursor.getEntryRawMode());
            b.append(mode);
            b.append(' ');
            b.append(Constants.typeString(mode.getObjectType()));
            b.append(' ');
            b.append(cursor.getEntryObjectId().name());
            b.append(' ');
            b.append(cursor.getEntryPathString());
            b.append('\n');
            cursor.next();
        }
        b.append("}");
        return b.toString();
    }

    /**
     * Capacity of the inline array; an entry larger than the space left triggers the spill, so 0
     * spills on the first append.
     */
    public TreeBuilder(int initialSize) {
        buffer = new byte[initialSize];
    }

    /**
     * Commits are recorded with the GITLINK mode, trees with TREE and blobs with REGULAR_FILE.
     */
    public void addCommit(String name, RevCommit commit) {
        appendNamed(name, FileMode2.GITLINK, commit);
    }

    public void addTree(String name, RevTree tree) {
        appendNamed(name, FileMode2.TREE, tree);
    }

    public void addBlob(String name, RevBlob blob) {
        appendNamed(name, FileMode2.REGULAR_FILE, blob);
    }
}
