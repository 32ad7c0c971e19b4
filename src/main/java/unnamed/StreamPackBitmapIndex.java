/*
 * Parses the whole stream in the constructor, keeping four type bitmaps and a map from commit id
 * to Stored entry. Positions are translated through the PackIndex and the offset-ordered lookup.
 * XOR-coded commit bitmaps stay unresolved until findBitmap first asks for them.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.util.IO;
import org.eclipse.jgit.util.NB;

import com.googlecode.javaewah.EWAHCompressedBitmap;

/**
 * A version 1 bitmap index read from a stream: the type bitmaps, then one bitmap per selected commit, each
 * stored whole or as the XOR against one of the 60 entries before it. Positions are the objects' places in
 * pack (offset) order.
 */
public class StreamPackBitmapIndex extends PackBitmapIndex {
    private static final byte[] MAGIC = {'B', 'I', 'T', 'M'};

    private static final int OPT_FULL = 1;

    private static final int MAX_XOR_OFFSET = 60;

    private final PackIndex packIndex;

    private final PackIndexLookup byOffset;

    private final EWAHCompressedBitmap commits;

    private final EWAHCompressedBitmap trees;

    private final EWAHCompressedBitmap blobs;

    private final EWAHCompressedBitmap tags;

    /**
     * Keyed by the id from packIndex.getObjectId(nth). A repeated nth replaces the earlier entry,
     * so getBitmapCount counts distinct commits.
     */
    private final Map<ObjectId, Stored> bitmaps = new HashMap<>();

    /** A commit's bitmap as stored; one kept as an XOR is resolved against its base on first use. */
    private static final class Stored {
        private EWAHCompressedBitmap bitmap;

        private Stored base;

        Stored(EWAHCompressedBitmap bitmap, Stored base) {
            this.bitmap = bitmap;
            this.base = base;
        }

        /**
         * Resolves recursively, so a chain of bases is XORed from the bottom up. Clearing base
         * afterwards makes later calls return the cached result directly.
         */
        EWAHCompressedBitmap get() {
            if (base != null) {
                bitmap = bitmap.xor(base.get());
                base = null;
            }
            return bitmap;
        }
    }

    public StreamPackBitmapIndex(InputStream fd, PackIndex packIndex, PackIndexLookup byOffset) throws IOException {
        this.packIndex = packIndex;
        this.byOffset = byOffset;
        // The 32-byte header holds 4 magic bytes, the version at 4, options at 6, the entry count
        // at 8 and a 20-byte checksum at 12. The buffer is reused below for the 6-byte entry
        // headers.
        final byte[] scratch = new byte[32];
        IO.readFully(fd, scratch, 0, scratch.length);
        for (int i = 0; i < MAGIC.length; i++)
            if (scratch[i] != MAGIC[i])
                throw new IOException(MessageFormat.format(JGitText.get().expectedGot, "BITM",
                        new String(scratch, 0, 4, "US-ASCII")));
        final int version = NB.decodeUInt16(scratch, 4);
        if (version != FORMAT_VERSION)
            throw new IOException(MessageFormat.format(JGitText.get().unsupportedPackIndexVersion,
                    Integer.valueOf(version)));
        if (NB.decodeUInt16(scratch, 6) != OPT_FULL)
            throw new IOException(MessageFormat.format(JGitText.get().expectedGot, "1",
                    Integer.valueOf(NB.decodeUInt16(scratch, 6))));
        // The count is read as unsigned 32-bit, and counts above Integer.MAX_VALUE are refused so
        // the later (int) cast cannot wrap negative.
        final long entries = NB.decodeUInt32(scratch, 8);
        if (entries > Integer.MAX_VALUE)
            throw new IOException(StringConstants3.getInstance().indexTooLarge);
        checksum = new byte[20];
        System.arraycopy(scratch, 12, checksum, 0, checksum.length);

        // This wraps the same fd, so the EWAH bitmaps and the IO.readFully calls below consume one
        // stream in order. This works because DataInputStream adds no buffering of its own.
        DataInputStream in = new DataInputStream(fd);
        commits = read(in);
        trees = read(in);
        blobs = read(in);
        tags = read(in);

        // A ring of the last 60 entries: entry i goes to slot i % 60, and its base lies at (i -
        // xorOffset) % 60. For example, i = 65 with xorOffset 10 gives slot 55, which still holds
        // entry 55.
        final Stored[] recent = new Stored[MAX_XOR_OFFSET];
        for (int i = 0; i < (int) entries; i++) {
            // Each entry header holds the commit's position in the pack index as an int32 and the
            // XOR offset in byte 4.
            IO.readFully(fd, scratch, 0, 6);
            final int nth = NB.decodeInt32(scratch, 0);
            final int xorOffset = scratch[4];
            EWAHCompressedBitmap bitmap = read(in);
            // The checks run only after the bitmap has been read. The xorOffset > i check rejects
            // a base before the first entry, so entry 0 must have offset 0.
            if (nth < 0 || xorOffset < 0 || xorOffset > MAX_XOR_OFFSET || xorOffset > i)
                throw new IOException(JGitText.get().corruptPack);
            Stored base = null;
            if (xorOffset > 0) {
                base = recent[(i - xorOffset) % MAX_XOR_OFFSET];
                if (base == null)
                    throw new IOException(JGitText.get().corruptPack);
            }
            Stored s = new Stored(bitmap, base);
            recent[i % MAX_XOR_OFFSET] = s;
            bitmaps.put(packIndex.getObjectId(nth), s);
        }
    }

    private static EWAHCompressedBitmap read(DataInputStream in) throws IOException {
        EWAHCompressedBitmap b = new EWAHCompressedBitmap();
        b.deserialize(in);
        return b;
    }

    @Override
    public int getBitmapCount() {
        return bitmaps.size();
    }

    @Override
    public int findOffset(AnyObjectId id) {
        // A result of -1 means the object is not in this pack; otherwise the pack offset is mapped
        // to its position in offset order.
        final long offset = packIndex.findOffset(id);
        return offset == -1 ? -1 : byOffset.indexOf(offset);
    }

    @Override
    public ObjectId getObjectId(int position) throws IllegalArgumentException {
        if (position < 0 || position >= getObjectCount())
            throw new IllegalArgumentException();
        return byOffset.getObjectIdAt(position);
    }

    @Override
    public int getObjectCount() {
        return (int) packIndex.getObjectCount();
    }

    /** The objects of the bitmap that have the given type code. */
    @Override
    public EWAHCompressedBitmap translateBitmap(EWAHCompressedBitmap source, int type) {
        // Masks the source with the matching type bitmap, and throws for any other type code.
        switch (type) {
        case Constants.OBJ_COMMIT:
            return commits.and(source);
        case Constants.OBJ_TREE:
            return trees.and(source);
        case Constants.OBJ_BLOB:
            return blobs.and(source);
        case Constants.OBJ_TAG:
            return tags.and(source);
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public EWAHCompressedBitmap findBitmap(AnyObjectId objectId) {
        // Converts the id to an ObjectId for the lookup; a null result means no bitmap was stored
        // for that commit.
        Stored s = bitmaps.get(objectId.toObjectId());
        return s != null ? s.get() : null;
    }
}
