/*
 * Receives an incoming pack stream into a temporary file in the object database directory, then
 * writes its trailing checksum and an index, and moves both into the pack directory under a name
 * derived from the object ids. The inherited parse drives the callbacks in order: per-object
 * begin, header, data and end callbacks reset and feed one shared CRC32 and store each object's
 * CRC. The footer callback records where received data ends, then onAppendBase writes missing
 * bases after it. onEndThinPack rehashes the whole file to check both parts and produce a new
 * checksum. The file pointer, offset, crc and digests are shared state across these calls.
 */
package org.eclipse.jgit.internal.storage.file;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.util.NB;
import org.eclipse.jgit.storage.pack.PackConfig;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.AnyObjectId;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import org.eclipse.jgit.errors.LockFailedException;
import org.eclipse.jgit.lib.CoreConfig;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.transport.PackParser;
import org.eclipse.jgit.transport.PackedObjectInfo;
import org.eclipse.jgit.util.FileUtils3;

import unnamed.ObjectIndexWriter;
import unnamed.StringConstants3;

public class FilePackParser extends PackParser {
    /**
     * Write position for appended objects; set at the footer, advanced by onAppendBase, and where
     * parse writes the final checksum.
     */
    private long offset;

    private RandomAccessFile packFile;

    /**
     * Trailing checksum written by parse and handed to the index writer: the received hash, or the
     * regenerated one after onEndThinPack.
     */
    private byte[] packChecksum;

    /**
     * When false, finishPack discards a pack that holds zero objects.
     */
    private boolean keepPack;

    /**
     * Received pack hash, compared in onEndThinPack with a digest of the original bytes as they
     * were before the header was rewritten.
     */
    private byte[] expectedChecksum;

    /**
     * Length of the received data, so onEndThinPack can split the file into the original part and
     * the appended tail.
     */
    private long packStart;

    private File tempPackFile;

    /**
     * Shares the temporary pack's base name with an ".idx" extension.
     */
    private File tempIdxFile;

    private Deflater deflater;

    /**
     * Set only after finishPack has opened the final pack; until then getPackSize falls back to
     * the superclass.
     */
    private PackFile packFileRef;

    private final FileObjectDatabase database;

    private PackConfig packContext;

    /**
     * Each begin or seek callback resets it, header and data callbacks update it, and end
     * callbacks read it as the object's CRC.
     */
    private final CRC32 crc;

    /**
     * Covers only bytes written by onAppendBase; onEndThinPack compares it with a digest of the
     * file's tail.
     */
    private final MessageDigest fileDigest;

    /**
     * Read from getPackIndexVersion; in writeIndex a value of zero or less selects
     * ObjectIndexWriter.create, anything else createForVersion.
     */
    private int compressionLevel;



    /**
     * Cuts at the last dot, so "incoming_42.pack" gives "incoming_42"; a name without a dot makes
     * substring throw.
     */
    private static String baseName(File packFile2) {
        String n = packFile2.getName();
        return n.substring(0, n.lastIndexOf('.'));
    }

    public FilePackParser(FileObjectDatabase db, InputStream in) {
        super(db, in);
        database = db;
        packContext = new PackConfig(database.getConfig());
        crc = new CRC32();
        fileDigest = Constants.newMessageDigest();
        compressionLevel = db.getConfig().get(CoreConfig.KEY).getPackIndexVersion();
    }

    @Override
    public void onPackHeader(long bytesRead) throws IOException {
    }

    @Override
    public PackParser.ObjectTypeAndSize seekDatabase(PackedObjectInfo objCache, PackParser.ObjectTypeAndSize next)
            throws IOException {
        // The object is reread from the temporary file at its stored offset, with a fresh CRC for
        // the header read through readDatabase.
        packFile.seek(objCache.getOffset());
        crc.reset();
        return readObjectHeader(next);
    }

    @Override
    public int readDatabase(byte[] dst, int pos, int cnt) throws IOException {
        return packFile.read(dst, pos, cnt);
    }

    @Override
    public PackParser.UnresolvedDelta onEndDelta() throws IOException {
        PackParser.UnresolvedDelta delta = new PackParser.UnresolvedDelta();
        // CRC32 yields 32 bits in a long; the int cast keeps those bits.
        delta.setCRC((int) crc.getValue());
        return delta;
    }

    @Override
    public void onPackFooter(byte[] packHash) throws IOException {
        // The file pointer is the end of the received data here, so appended objects start at
        // packStart and the received hash is kept until onEndThinPack replaces it.
        packStart = offset = packFile.getFilePointer();
        expectedChecksum = packHash;
        packChecksum = packHash;
    }

    @Override
    public boolean onAppendBase(int typeCode, byte[] data, PackedObjectInfo obj) throws IOException {
        // Each appended object starts at the current end of written data.
        obj.setOffset(offset);

        // Object header: type and size as a variable-length integer.
        int headerCnt = 0;
        byte[] buf = buffer();
        // Type in bits 4-6, low four size bits below, then seven bits per byte with 0x80 as
        // continuation; type 3 and length 300 give 0xBC then 18, two bytes.
        int c = (typeCode << 4) | (data.length & 15);
        int nextLength = data.length >>> 4;
        while (nextLength > 0) {
            buf[headerCnt++] = (byte) (0x80 | c);
            c = nextLength & 0x7f;
            nextLength >>>= 7;
        }
        buf[headerCnt++] = (byte) c;
        // The header goes into the tail digest and a freshly reset CRC, so the object's CRC covers
        // header plus compressed data.
        fileDigest.update(buf, 0, headerCnt);
        crc.reset();
        crc.update(buf, 0, headerCnt);

        // Seeking is required because seekDatabase and readDatabase may have moved the file
        // pointer since the last append.
        packFile.seek(offset);
        packFile.write(buf, 0, headerCnt);
        offset += headerCnt;

        // One Deflater is reused for every object and ended in the finally of parse; reset
        // clears the previous object's state. The level is always the default; compressionLevel
        // only affects writeIndex.
        if (deflater == null)
            deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, false);
        else
            deflater.reset();
        deflater.setInput(data);
        deflater.finish();
        // Chunks are compressed until the deflater reports finished; each nonempty chunk goes to
        // the digest, CRC, file and offset.
        do {
            final int n = deflater.deflate(buf);
            if (n > 0) {
                fileDigest.update(buf, 0, n);
                crc.update(buf, 0, n);
                packFile.write(buf, 0, n);
                offset += n;
            }
        } while (!deflater.finished());

        obj.setCRC((int) crc.getValue());
        return true;
    }

    @Override
    public PackParser.ObjectTypeAndSize seekDatabase(PackParser.UnresolvedDelta visit,
            PackParser.ObjectTypeAndSize delta) throws IOException {
        packFile.seek(visit.getOffset());
        crc.reset();
        return readObjectHeader(delta);
    }

    @Override
    public void onStoreStream(byte[] raw, int pos, int len) throws IOException {
        // Raw received bytes are stored at the current file pointer, in stream order.
        packFile.write(raw, pos, len);
    }

    @Override
    public void onBeginRefDelta(long pos, AnyObjectId baseId, long origSize) throws IOException {
        crc.reset();
    }

    @Override
    public void onInflatedObjectData(PackedObjectInfo oe, int crc, byte[] raw) throws IOException {
    }

    @Override
    public PackLock parse(ProgressMonitor progress, ProgressMonitor receiving)
            throws IOException {
        // The temporary pack is created inside the database directory; the index name is derived
        // from it so both can be located and removed together.
        tempPackFile = File.createTempFile("incoming_", ".pack",
                database.getDirectory());
        tempIdxFile = new File(database.getDirectory(),
                baseName(tempPackFile) + ".idx");
        try {
            packFile = new RandomAccessFile(tempPackFile, "rw");

            // Drives all the callbacks in this class; on return, offset and packChecksum reflect
            // any thin-pack completion.
            super.parse(progress, receiving);

            // offset is the end after any appended objects; packChecksum is the regenerated one if
            // onEndThinPack ran, else the received hash.
            packFile.seek(offset);
            packFile.write(packChecksum);
            // Data is forced to disk before the index is built from it and both files are moved.
            packFile.getChannel().force(true);
            packFile.close();

            writeIndex();
            // Both files are made read-only before finishPack moves them into place.
            tempPackFile.setReadOnly();
            tempIdxFile.setReadOnly();

            return finishPack(getLockMessage());
        } finally {
            // Releases the one deflater shared by all appended objects, whether parsing succeeded
            // or failed.
            if (deflater != null) {
                deflater.end();
            }
            try {
                // The success path has already closed the file, so close is attempted only while
                // the channel is still open.
                if (packFile != null && packFile.getChannel().isOpen()) {
                    packFile.close();
                }
            } catch (IOException e) {
                // a failed close is ignored here
            }
            // After a successful move the temporary files no longer exist, so this does nothing
            // then; on failure it removes the leftovers.
            cleanupTempFiles();
        }
    }

    private void cleanupTempFiles() {
        // Deletion falls back to deleteOnExit only when delete fails and the file is still
        // present.
        if (tempIdxFile != null && !tempIdxFile.delete() && tempIdxFile.exists()) {
            tempIdxFile.deleteOnExit();
        }
        if (tempPackFile != null && !tempPackFile.delete() && tempPackFile.exists()) {
            tempPackFile.deleteOnExit();
        }
    }

    @Override
    public void onBeginWholeObject(long headerOffset, int type, long size) throws IOException {
        crc.reset();
    }

    @Override
    public void onObjectHeader(Source src, byte[] raw, int pos, int len)
            throws IOException {
        crc.update(raw, pos, len);
    }

    @Override
    public void onObjectData(Source src, byte[] raw, int pos, int len)
            throws IOException {
        crc.update(raw, pos, len);
    }

    @Override
    public void onBeginOfsDelta(long pos, long headerLen, long inflatedLen)
            throws IOException {
        crc.reset();
    }

    @Override
    public void onEndWholeObject(PackedObjectInfo obj) throws IOException {
        obj.setCRC((int) crc.getValue());
    }

    @Override
    public boolean checkCRC(int c) {
        // Compares only the low 32 bits, matching the int stored for each object.
        return c == (int) crc.getValue();
    }

    @Override
    public void onEndThinPack() throws IOException {
        final byte[] buf = buffer();
        final MessageDigest origDigest = Constants.newMessageDigest();
        final MessageDigest tailDigest = Constants.newMessageDigest();
        final MessageDigest packDigest = Constants.newMessageDigest();
        // Everything before packStart was received; everything after it was appended by
        // onAppendBase.
        final long end = packStart;

        // Read the original 12-byte header into the original digest.
        packFile.seek(0);
        packFile.readFully(buf, 0, 12);
        origDigest.update(buf, 0, 12);
        // Bytes of received data that follow the 12-byte header.
        long tailCnt = end - 12;

        // Rewrite the header with the real number of objects.
        final int nObj = getObjectCount();
        // Object count written into header bytes 8 to 11, replacing the received count.
        NB.encodeInt32(buf, 8, nObj);
        packFile.seek(0);
        packFile.write(buf, 0, 12);
        // The new checksum starts from the rewritten header, while origDigest started from the
        // original one.
        packDigest.update(buf, 0, 12);

        // Read through the file again, checking the original and appended
        // parts and regenerating the file checksum.
        while (true) {
            // Reads from byte 12 to end of file in buffer-sized chunks.
            final int read = packFile.read(buf);
            if (read < 0) {
                break;
            }

            // A chunk straddling the boundary is split: with 100 original bytes left and 4096
            // read, 100 go to origDigest and 3996 to tailDigest.
            if (tailCnt != 0) {
                int tailDon = (int) Math.min(read, tailCnt);
                origDigest.update(buf, 0, tailDon);
                tailCnt -= tailDon;

                if (tailCnt == 0)
                    tailDigest.update(buf, tailDon, read - tailDon);
            }

            else
                tailDigest.update(buf, 0, read);
            packDigest.update(buf, 0, read);

        }

        // Fails if the received bytes no longer match the received hash, or if the tail differs
        // from what onAppendBase wrote.
        if (!Arrays.equals(origDigest.digest(), expectedChecksum)
                || !Arrays.equals(tailDigest.digest(), fileDigest.digest()))
            throw new IOException(JGitText.get().corruptPack);
        packChecksum = packDigest.digest();
    }

    @Override
    public long getPackSize() {
        if (packFileRef == null) {
            return super.getPackSize();
        }
        File pack = packFileRef.getPackFile();
        long total = pack.length();
        String name = pack.getAbsolutePath();
        // Replaces the four-letter "pack" extension, so "pack-ab.pack" becomes "pack-ab.idx".
        String idxName = name.substring(0, name.length() - 4) + "idx";
        File idx = new File(idxName);
        if (idx.exists() && idx.isFile()) {
            total += idx.length();
        }
        return total;
    }

    private PackLock finishPack(String lockMessage) throws IOException {
        // With keepPack false, an empty pack is discarded and no lock is returned.
        if (!keepPack && getObjectCount() == 0) {
            cleanupTempFiles();
            return null;
        }

        // The pack name is the digest of all object ids in order.
        final MessageDigest d = Constants.newMessageDigest();
        // Each object id is copied as 20 raw bytes, in list order, into the digest.
        final byte[] oeBytes = new byte[20];
        for (int i = 0; i < getObjectCount(); i++) {
            PackedObjectInfo oe = getObject(i);
            oe.copyRawTo(oeBytes, 0);
            d.update(oeBytes);
        }

        final String name = ObjectId.fromRaw(d.digest()).name();
        final File packDir = new File(database.getDirectory(), "pack");
        final File finalPack = new File(packDir, "pack-" + name + ".pack");
        final File finalIdx = new File(packDir, "pack-" + name + ".idx");
        final PackLock packLF = new PackLock(finalPack,
                database.getFS());
        boolean interrupted = false;

        // The second exists check accepts a directory created concurrently after mkdir failed.
        if (!packDir.exists() && !packDir.mkdir() && !packDir.exists()) {
            cleanupTempFiles();
            throw new IOException(MessageFormat.format(StringConstants3.getInstance().cannotCreateDir, packDir.getAbsolutePath()));
        }

        // A pack with this name already exists, so the temporary copy is discarded and null
        // returned.
        if (finalPack.exists()) {
            cleanupTempFiles();
            return null;
        }

        try {
            // A lock is taken only when a lock message is given; a failed lock also cleans up the
            // temporary files.
            if (lockMessage != null) {
                if (!packLF.lock(lockMessage)) {
                    throw new LockFailedException(finalPack,
                            MessageFormat.format(
                                    JGitText.get().cannotLock,
                                    finalPack));
                }
            }
        } catch (IOException e2) {
            cleanupTempFiles();
            throw e2;
        }

        try {
            // The pack moves first; if the index move then fails, the moved pack is deleted so no
            // pack is left without its index.
            FileUtils3.moveWithRetry(tempPackFile, finalPack,
                    StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            cleanupTempFiles();
            packLF.unlock();
            throw new IOException(MessageFormat.format(
                    StringConstants3.getInstance().cannotMovePack, finalPack),
                    e);
        }

        try {
            FileUtils3.moveWithRetry(tempIdxFile, finalIdx,
                    StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            cleanupTempFiles();
            packLF.unlock();
            if (!finalPack.delete()) {
                finalPack.deleteOnExit();
            }
            throw new IOException(MessageFormat.format(
                    StringConstants3.getInstance().cannotMoveIndex, finalIdx), e);
        }

        try {
            // May wait until the new file's timestamp is no longer racy, depending on pack
            // configuration and file size.
            final FileSnapshot snapshot = FileSnapshot.save(finalPack);
            if (packContext.doWaitPreventRacyPack(snapshot.size())) {
                snapshot.waitUntilNotRacy();
            }
        } catch (InterruptedException e1) {
            // The interruption is remembered and restored in the finally below, after openPack has
            // been tried.
            interrupted = true;
        }

        try {
            // If the database cannot open the pack, the lock is released and both moved files are
            // deleted.
            packFileRef = database.openPack(finalPack);
        } catch (IOException err) {
            packLF.unlock();
            if (finalPack.exists()) {
                FileUtils3.delete(finalPack);
            }
            if (finalIdx.exists()) {
                FileUtils3.delete(finalIdx);
            }
            throw err;
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }

        // Callers that gave no lock message get null even on success.
        return lockMessage == null ? null : packLF;
    }

    private void writeIndex() throws IOException {
        // The index needs the objects in sorted order.
        List<PackedObjectInfo> list = getSortedObjectList(null);
        try (FileOutputStream out = new FileOutputStream(tempIdxFile)) {
            @SuppressWarnings("resource")
            final ObjectIndexWriter iw;
            if (compressionLevel <= 0) {
                iw = ObjectIndexWriter.create(out, list);
            } else {
                iw = ObjectIndexWriter.createForVersion(out, compressionLevel);
            }
            // The index records the pack checksum, so it must be final before this call.
            iw.write(list, packChecksum);
            out.getChannel().force(true);
        }
    }

    /**
     * Setting true keeps even a zero-object pack.
     */
    public void setKeepPack(boolean keep) {
        keepPack = keep;
    }

    public void setCompressionLevel(int compressionLevel) {
        this.compressionLevel = compressionLevel;
    }

    public PackFile getPackFile() {
        return packFileRef;
    }
}
