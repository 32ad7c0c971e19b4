package unnamed;

import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.lib.MutableObjectId;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;

import org.eclipse.jgit.errors.CorruptObjectException;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.attributes.AttributesNode;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.treewalk.EmptyTreeIterator;
import org.eclipse.jgit.util.Paths;

/**
 * Cursor over the entries of a tree, sharing its path buffer with the cursors
 * of its parent trees.
 **/
public abstract class TreeWalkCursor {
    public static final int DEFAULT_CAPACITY = 1 << 7;
    public static final byte[] EMPTY_ID_BYTES = new byte[20];

    public final TreeWalkCursor parent;

    /** Length of the path held in {@link #buffer}. */
    public int pathEnd;

    public TreeWalkCursor child;

    /** Mode bits of the current entry. */
    public int mode;

    public byte[] buffer;

    public final int pathStart;


    public AttributesNode entryInfo;
    public int cachedHashCode;


    /** Creates a root cursor with an empty path. */
    public TreeWalkCursor() {
        parent = null;
        pathStart = 0;
        buffer = new byte[DEFAULT_CAPACITY];
    }

    private static int commonPrefixLength(TreeWalkCursor a, TreeWalkCursor b) {
        for (TreeWalkCursor a1 = a, b1 = b;; a1 = a1.parent, b1 = b1.parent) {
            TreeWalkCursor ap = a1.parent;
            TreeWalkCursor bp = b1.parent;
            if (ap == null || bp == null) {
                return 0;
            }
            if (ap.child == bp.child) {
                return a1.pathStart;
            }
        }
    }

    private int matchRaw(byte[] other, int otherOff, int otherLen, int mode, int pathOff) {
        return Paths.compare(buffer, pathOff, pathEnd, this.mode, other, otherOff, otherLen, mode);
    }

    /**
     * @param newSize new size of the buffer.
     * @param copyLen number of initial bytes to copy forward. Must be less than
     *            {@code newSize}.
     */
    private void resizeBuffer(int newSize, int copyLen) {
        byte[] old = buffer;
        byte[] r = new byte[newSize];
        System.arraycopy(old, 0, r, 0, copyLen);
        for (TreeWalkCursor i = this; i != null && i.buffer == old; i = i.parent) {
            i.buffer = r;
        }
    }

    /**
     * Compare a single path or name to this iterator.
     *
     * @param other the other iterator.
     * @param mode 0, or the mode of {@code other} when copied into this buffer.
     * @return negative if this iterator appears earlier; positive if later;
     *         0 if the two point to same path name.
     */
    public int compareName(TreeWalkCursor other, int mode) {
        // Only compare paths relative to how much they overlap with one another,
        // which can cut back on the total comparison time. This avoids redoing
        // the same comparisons deep below where they started to diverge.
        int min = commonPrefixLength(this, other);
        return matchRaw(other.buffer, min, other.pathEnd, mode, min);
    }

    /**
     * Obtain the mode of the current entry.
     * <p>
     * See {@link FileMode#fromBits(int)} for the conversion of the mode
     * bits.
     *
     * @return file mode for the current entry.
     */
    public FileMode getFileMode() {
        return FileMode.fromBits(mode);
    }

    /**
     * Ensure the path buffer is large enough to hold the requested size.
     * <p>
     * This method is suitable for invoking from {@link #reset()} when the new
     * tree being iterated over is larger than earlier trees.
     *
     * @param capacity minimum number of bytes required by the caller.
     * @param copyLen number of initial bytes to keep during a resize operation.
     *            The data in {@code buffer[0..copyLen)} must be copied by the
     *            implementation into the new buffer.
     */
    public void ensureCapacity(int capacity, int copyLen) {
        if (buffer.length < capacity) {
            int n = buffer.length;
            while (n < capacity && n > 0) {
                n <<= 1;
            }
            resizeBuffer(n, copyLen);
        }
    }

    /**
     * @return buffer of {@code path[]}.
     */
    public byte[] getBuffer() {
        return buffer;
    }

    /**
     * Move to the next child in the current tree.
     *
     * @throws CorruptObjectException
     *             the tree contains an invalid entry.
     */
    public void advance() throws CorruptObjectException {
        fill(1);
    }

    /**
     * @param sink receives the raw id buffer and offset of the current entry.
     */
    public void copyIdTo(MutableObjectId sink) {
        sink.fromRaw(getRawId(), getIdOffset());
    }

    /**
     * Check if two cursors point to entries with the same object id.
     *
     * @param p the other iterator.
     * @return {@code true} if the two entries have the same object id.
     */
    public boolean idEquals(TreeWalkCursor p) {
        return ObjectId.equals(getRawId(), getIdOffset(), p.getRawId(), p.getIdOffset());
    }

    /**
     * Compare the entry and the iterator.
     *
     * @param other the other iterator.
     * @return negative if this iterator comes first; positive if the other
     * comes first; 0 if they are equivalent.
     * @see #compareName(TreeWalkCursor, int)
     */
    public int compareEntryTo(TreeWalkCursor other) {
        return compareName(other, other.mode);
    }


    public int getPathEnd() {
        return pathEnd;
    }

    /**
     * Name of the current entry within the tree.
     *
     * @return complete name of the current entry, from the root of the
     *         repository.
     */
    public String getFullPath() {
        return TreeWalk.pathOf(this);
    }

    /**
     * Hash over the last 16 bytes of the path, skipping space characters.
     */
    public int nameHash() {
        int hs = 0;
        for (int i = Math.max(0, pathEnd - 16); i < pathEnd; i++)
            if (buffer[i] != ' ') {
                hs = (hs >>> 2) + (((int) buffer[i]) << 24);
            }
        return hs;
    }

    /**
     * Get the position of this entry relative to {@link #getBuffer()}.
     *
     * @return position of current entry in buffer.
     */
    public int getPathStart() {
        return pathStart;
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void reset() {
    }

    /**
     * @return object id of the current entry.
     */
    public ObjectId toObjectId() {
        return ObjectId.fromRaw(getRawId(), getIdOffset());
    }

    /**
     * Double {@link #buffer} capacity.
     *
     * @param copyLen number of bytes to copy into the new buffer.
     */
    public void doubleBuffer(int copyLen) {
        resizeBuffer(buffer.length << 1, copyLen);
    }


    @Override
    public String toString() {
        return new StringBuilder(getClass().getSimpleName()).append("[").append(getFullPath()).append("]").toString();
    }

    /**
     * Obtain the mode bits of the current entry.
     *
     * @return mode bits for the current entry.
     */
    public int getMode() {
        return mode;
    }

    /**
     * Compare a byte range with the path of this cursor, starting at the
     * beginning of the buffer.
     *
     * @param other the other path bytes.
     * @param otherIdx start of the other path.
     * @param otherEnd end of the other path.
     * @param thisIdx mode of the other path.
     * @return {@code < 0} if this cursors comes early, {@code > 0} if the other
     * comes early, and {@code == 0} if they are equivalent.
     */
    public int matchRange(byte[] other, int otherIdx, int otherEnd, int thisIdx) {
        return matchRaw(other, otherIdx, otherEnd, thisIdx, 0);
    }

    /**
     * Copy bytes of the path name used for this cursor to {@code dst}.
     * <p>
     * If the caller already has a buffer this method can be used to copy the
     * path name without depending on the internal cache offsets and state.
     *
     * @param dst buffer to copy the path to tail of.
     * @param pos position in {@code dst} to begin storing the path.
     */
    public void copyNameTo(byte[] dst, int pos) {
        System.arraycopy(buffer, pathStart, dst, pos, pathEnd - pathStart);
    }

    /**
     * Create an empty cursor as a child of this one.
     *
     * @return the new empty cursor.
     */
    public EmptyTreeIterator createWalker() {
        return new EmptyTreeIterator(this);
    }

    /**
     * Skip over all remaining entries in this tree.
     *
     * @throws CorruptObjectException the tree contains an invalid entry.
     */
    public void advanceToEnd() throws CorruptObjectException {
        while (!isEof()) {
            advance();
        }
    }

    /**
     * Obtain the length of the current entry's name part.
     *
     * @return length of the name, in bytes.
     */
    public int getNameLength() {
        return pathEnd - pathStart;
    }

    /**
     * Create a new cursor to walk the subtree this entry points to.
     *
     * @param reader
     *            reader to use during repository access.
     * @param sink
     *            not used by this implementation.
     * @return cursor to walk the subtree described by this entry.
     * @throws IncorrectObjectTypeException
     *             entry is not a tree (directory), and cannot be traversed.
     * @throws IOException
     *             {@code reader} cannot load the tree of this entry
     */
    public TreeWalkCursor enterSubtree(ObjectReader reader, MutableObjectId sink) throws IncorrectObjectTypeException, IOException {
        return createSubtree(reader);
    }

    /**
     * Move forward until the entry with the given name is reached.
     *
     * @param name case-sensitive name to match
     * @return {@code true} if an entry with that name was found
     */
    public boolean matchesName(String name) throws CorruptObjectException {
        return matchesName(Constants.encode(name));
    }

    /**
     * Move forward until the entry with the given name is reached.
     *
     * @param cmp case-sensitive path segment name to match with, in UTF-8
     * @return {@code true} if an entry with that name was found, {@code false}
     *         if the entries ended or a later name was reached first
     */
    public boolean matchesName(byte[] cmp) throws CorruptObjectException {
        do {
            if (isEntryEnd()) {
                return false;
            }

            int r = matchRaw(cmp, 0, cmp.length, 0, pathStart);
            if (r == 0) {
                return true;
            } else if (r > 0) {
                return false;
            }
            fill(1);
        } while (true);
    }

    /**
     * Create a root cursor whose path starts with the given prefix; a trailing
     * '/' is added when missing.
     */
    public TreeWalkCursor(String name) {
        this.parent = null;
        if (name == null || name.length() <= 0) {
            pathStart = 0;
            buffer = new byte[DEFAULT_CAPACITY];
        } else {
            ByteBuffer b = StandardCharsets.UTF_8.encode(CharBuffer.wrap(name));
            pathEnd = b.limit();

            buffer = new byte[Math.max(DEFAULT_CAPACITY, pathEnd + 1)];
            b.get(buffer, 0, pathEnd);
            if (buffer[pathEnd - 1] != '/') {
                buffer[pathEnd++] = '/';
            }
            pathStart = pathEnd;
        }
    }

    /**
     * Create a root cursor whose path starts with the given prefix; a trailing
     * '/' is added when missing.
     */
    public TreeWalkCursor(byte[] name) {
        this.parent = null;
        if (name == null || name.length <= 0) {
            pathStart = 0;
            buffer = new byte[DEFAULT_CAPACITY];
        } else {
            pathEnd = name.length;
            buffer = new byte[Math.max(DEFAULT_CAPACITY, pathEnd + 1 /* name may lack '/' */)];
            System.arraycopy(name, 0, buffer, 0, pathEnd);
            if (buffer[pathEnd - 1] != '/') {
                buffer[pathEnd++] = '/';
            }
            pathStart = pathEnd;
        }
    }

    /**
     * Create a child cursor sharing the parent's path buffer.
     *
     * @param p parent iterator we were invoked from.
     */
    public TreeWalkCursor(final TreeWalkCursor p) {
        parent = p;
        buffer = parent.buffer;

        pathStart = parent.pathEnd + 1;
        if (pathStart > buffer.length) {
            doubleBuffer(parent.pathEnd);
        }
        buffer[pathStart - 1] = '/';
    }

    /**
     * Spawn a child iterator for subtree walks.
     *
     * @param p parent iterator.
     * @param childBuffer new buffer for this child.
     * @param pathLen current path length of {@code parent}.
     */
    public TreeWalkCursor(final TreeWalkCursor p, byte[] childBuffer, int pathLen) {
        parent = p;
        buffer = childBuffer;
        pathStart = pathLen;
    }

    public abstract void fill(int count) throws CorruptObjectException;

    public abstract void fillRequired(int minSize) throws CorruptObjectException;

    public boolean isPartial() {
        return false;
    }

    public boolean isMissing() {
        return false;
    }

    public abstract boolean isEof();

    public abstract boolean isEntryEnd();

    public abstract TreeWalkCursor createSubtree(ObjectReader repo) throws IncorrectObjectTypeException, IOException;

    public abstract byte[] getRawId();

    public abstract int getIdOffset();

    public abstract boolean isDirectory();
}
