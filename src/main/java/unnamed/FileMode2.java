/*
 * Models the mode bits of tree entries: the bits under TYPE_MASK select a kind, and within files
 * any execute bit makes the file executable. fromBits maps a raw mode to one of six shared
 * constants, or to a one-off instance when the type bits are unknown. Each instance keeps its
 * mode, an object-type code and a precomputed ASCII octal form without leading zeros. writeTo and
 * copyOctalTo emit that form, and octalLength gives its size.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class FileMode2 {

    public static final int TYPE_MASK = 0170000;

    public static final int TYPE_MISSING = 0000000;

    public static final int TYPE_TREE = 0040000;

    public static final int TYPE_SYMLINK = 0120000;

    public static final int TYPE_FILE = 0100000;

    public static final int TYPE_GITLINK = 0160000;

    public static final FileMode2 TREE = new FileMode2(
            0040000, 2) {
        @Override
        public boolean matches(int fileMode) {
            return (fileMode & 0170000) == 0040000;
        }
    };

    public static final FileMode2 SYMLINK = new FileMode2(
            0120000, 3) {
        @Override
        public boolean matches(int fileMode) {
            return (fileMode & 0170000) == 0120000;
        }
    };

    public static final FileMode2 REGULAR_FILE = new FileMode2(
            0100644, 3) {
        @Override
        public boolean matches(int fileMode) {
            // A regular file has file type bits and no execute bit for owner, group or others
            // (0111); 0100644 matches, 0100755 does not.
            return (fileMode & 0170000) == 0100000
                    && (fileMode & 0111) == 0000000;
        }
    };

    public static final FileMode2 EXECUTABLE_FILE = new FileMode2(
            0100755, 3) {
        @Override
        public boolean matches(int fileMode) {
            return (fileMode & 0170000) == 0100000
                    && (fileMode & 0111) != 0000000;
        }
    };

    public static final FileMode2 GITLINK = new FileMode2(
            0160000, 1) {
        @Override
        public boolean matches(int fileMode) {
            return (fileMode & 0170000) == 0160000;
        }
    };

    public static final FileMode2 MISSING = new FileMode2(0000000,
            -1) {
        @Override
        public boolean matches(int fileMode) {
            // Matches only a mode that is entirely zero, not every mode whose type bits are zero.
            return fileMode == 0000000;
        }
    };

    public static final FileMode2 fromBits(final int mode) {
        switch (mode & 0170000) {
            case 0000000:
                // Zero type bits with other bits set, such as 0644, fall through to the one-off
                // instance below.
                if (mode == 0000000)
                    return MISSING;
                break;
            case 0040000:
                return TREE;

            case 0100000:
                // Any execute bit selects EXECUTABLE_FILE; 0100744 is executable, 0100644 is
                // regular.
                if ((mode & 0111) != 0)
                    return EXECUTABLE_FILE;
                return REGULAR_FILE;

            case 0120000:
                return SYMLINK;

            case 0160000:
                return GITLINK;
        }
        // Unknown type bits: a mode that matches only its own value.
        return new FileMode2(mode, -1) {
            @Override
            public boolean matches(int otherMode) {
                return mode == otherMode;
            }
        };
    }

    private final int mode;

    private final int objectType;

    private final byte[] octalBytes;

    private FileMode2(final int m, final int ot) {
        mode = m;
        objectType = ot;
        // Zero gets the single digit '0', because the loop below would write no digits for it.
        if (mode == 000000) {
            octalBytes = new byte[] { '0' };
        } else {
            int tmp = mode;
            // Octal digits are filled from the right, three bits at a time, into ten slots;
            // 0100644 yields the six bytes "100644".
            final byte[] b = new byte[10];
            int p = b.length;
            while (tmp != 0) {
                b[--p] = (byte) ('0' + (tmp & 07));
                tmp >>= 3;
            }
            // Only the filled tail is copied, so the stored form has no leading zeros.
            octalBytes = new byte[b.length - p];
            for (int k = 0; k < octalBytes.length; k++)
                octalBytes[k] = b[p + k];
        }
    }

    public abstract boolean matches(final int modeBits);

    public void writeTo(final OutputStream os) throws IOException {
        os.write(octalBytes);
    }

    public int getBits() {
        return mode;
    }

    @Override
    public String toString() {
        // Gives the same digits as octalBytes, as a String.
        return Integer.toOctalString(mode);
    }

    public int octalLength() {
        return octalBytes.length;
    }

    public int getObjectType() {
        return objectType;
    }

    /**
     * The caller must leave room for octalLength() bytes starting at p.
     */
    public void copyOctalTo(final byte[] b, final int p) {
        System.arraycopy(octalBytes, 0, b, p, octalBytes.length);
    }
}
