/*
 * Abstract lookup index over the objects of a pack, mapping object ids to offsets. openStream
 * reads an 8-byte header: when it starts with ObjectIndexWriter.magic, the int at byte 4 picks the
 * format, and 2 is the only version accepted; otherwise the header is handed to PackIndexV1 as the
 * first bytes of its data. Subclasses supply lookup, resolution and iteration; has and contains
 * both report whether findOffset finds the id.
 */
package unnamed;

import org.eclipse.jgit.util.io.SilentFileInputStream;

import org.eclipse.jgit.util.IO;

import org.eclipse.jgit.util.NB;
import org.eclipse.jgit.lib.MutableObjectId;
import org.eclipse.jgit.lib.AnyObjectId;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.jgit.errors.CorruptObjectException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.UnsupportedPackIndexVersionException;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.ObjectId;

public abstract class PackIndex
        implements Iterable<PackIndex.IndexEntry>, org.eclipse.jgit.lib.ObjectIdSet {

    /**
     * Checksum exposed by getChecksum; this class never sets it.
     */
    public byte[] checksum;

    /**
     * Mutable id and offset pair; iterators reuse one instance, so copy() is needed to keep an
     * entry.
     */
    public static class IndexEntry {
        public final MutableObjectId nameBuffer = new MutableObjectId();

        public long offset;

        public IndexEntry copy() {
            IndexEntry e = new IndexEntry();
            // Lets subclasses fill nameBuffer lazily before it is read.
            ensureLoaded();
            e.nameBuffer.fromObjectId(nameBuffer);
            e.offset = offset;
            return e;
        }

        public void ensureLoaded() {
        }

        public long getOffset() {
            return offset;
        }

        public String getName() {
            ensureLoaded();
            return nameBuffer.name();
        }

        public ObjectId getObjectId() {
            ensureLoaded();
            return nameBuffer.toObjectId();
        }
    }

    public abstract class EntryIterator implements Iterator<IndexEntry> {
        /**
         * Created once per iterator and overwritten by each next().
         */
        public final IndexEntry entry = createEntry();

        public long returnedNumber = 0;

        public abstract IndexEntry createEntry();

        @Override
        public abstract IndexEntry next();

        @Override
        public boolean hasNext() {
            // Iteration ends after getObjectCount() entries have been returned.
            return returnedNumber < getObjectCount();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    public static PackIndex open(File idxFile)
            throws IOException {
        try (SilentFileInputStream pack = new SilentFileInputStream(idxFile)) {
            return openStream(pack);
        } catch (IOException ioe) {
            // Any read or parse failure is rethrown with the index file's path in the message and
            // the cause attached.
            throw new IOException(MessageFormat
                    .format(StringConstants3.getInstance().badIndexFile,
                            idxFile.getAbsolutePath()),
                    ioe);
        }
    }

    public static PackIndex openStream(InputStream stream) throws IOException,
            CorruptObjectException {
        final byte[] hdr = new byte[8];
        IO.readFully(stream, hdr, 0, hdr.length);
        if (isPackSignature(hdr)) {
            // Decodes the 4 bytes after the signature as a big-endian int.
            final int vers = NB.decodeInt32(hdr, 4);
            switch (vers) {
            case 2:
                return new PackIndexV2(stream);
            default:
                throw new UnsupportedPackIndexVersionException(vers);
            }
        }
        // Without the signature the 8 bytes already read belong to the version 1 data.
        return new PackIndexV1(stream, hdr);
    }

    private static boolean isPackSignature(byte[] hdr) {
        // Compares only the first sig.length bytes, so magic must not be longer than the 8-byte
        // header.
        byte[] sig = ObjectIndexWriter.magic;
        for (int i = 0; i < sig.length; i++)
            if (hdr[i] != sig[i])
                return false;
        return true;
    }

    public boolean has(AnyObjectId objId) {
        // -1 from findOffset means the object is not in this index.
        return findOffset(objId) != -1;
    }

    public abstract void resolve(Set<ObjectId> matches, AbbreviatedObjectId id,
                          int matchLimit) throws IOException;

    public abstract long findOffset(AnyObjectId objId);

    public abstract long findOffsetStrict(AnyObjectId objId)
            throws MissingObjectException, UnsupportedOperationException;

    public abstract long findNextOffset(long offset);

    public abstract long getObjectCount();

    public abstract long getMaxOffset();

    public abstract boolean hasObjects();

    @Override
    public abstract Iterator<IndexEntry> iterator();

    /**
     * A negative int is treated as an unsigned 32-bit position: for -1, >>> 1 gives 0x7FFFFFFF, <<
     * 1 gives 0xFFFFFFFE, and adding the low bit gives 4294967295.
     */
    public final ObjectId getObjectId(int nthPosition) {
        if (nthPosition >= 0)
            return getObjectIdAt(nthPosition);
        // negative positions are read as unsigned values
        final int pack = nthPosition >>> 1;
        long offset = ((long) pack) << 1;
        offset += nthPosition & 1;
        return getObjectIdAt(offset);
    }

    public abstract ObjectId getObjectIdAt(long idxOffset);

    @Override
    public boolean contains(final AnyObjectId id) {
        return findOffset(id) != -1;
    }

    /**
     * Returns the stored array itself, so changes by the caller show here.
     */
    public byte[] getChecksum() {
        return checksum;
    }
}
