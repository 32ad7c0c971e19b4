/*
 * Reads a pack file through the shared DFS block cache and exposes it as a BlockSource, so a
 * ReftableReader can parse it. DfsPackFile2 takes its block size and length from the PACK entries
 * of its description, and leaves the length at -1 when it is unknown. DfsPackChannel serves reads
 * from cached blocks and opens one ReadableChannel lazily. It stores a length it discovers back on
 * the file, and size and read share that channel until close clears it.
 */
package org.eclipse.jgit.internal.storage.dfs;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.eclipse.jgit.internal.storage.io.BlockSource;
import org.eclipse.jgit.internal.storage.pack.PackExt;
import org.eclipse.jgit.internal.storage.reftable.ReftableReader;

/**
 * 以块为单位经由 {@link DfsBlockCache} 读取的包文件
 */
public class DfsPackFile2 extends BlockBasedFile {

    /**
     * 使用共享缓存构造一个 {@code DfsPackFile2}.
     */
    public DfsPackFile2(DfsPackDescription pconifg) {
        // Delegates to the two-argument constructor with the process-wide cache instance.
        this(DfsBlockCache.getInstance(), pconifg);
    }

    public DfsPackDescription getConfig() {
        return desc;
    }

    /**
     * Each call builds a new DfsPackChannel, so each reader has its own channel and its own
     * read-ahead setting.
     */
    public ReftableReader openChannel(DfsReader options) throws IOException {
        return new ReftableReader(new DfsPackChannel(this, cache, options));
    }

    /**
     * 构造一个 {@code DfsPackFile2}，块大小和长度取自 {@link PackExt#PACK} 的配置.
     */
    public DfsPackFile2(DfsBlockCache cache, DfsPackDescription pconifg) {
        super(cache, pconifg, PackExt.PACK);
        int bs = pconifg.getBlockSize(PackExt.PACK);
        // A non-positive configured block size keeps the block size set by the superclass.
        if (bs > 0) {
            setBlockSize(bs);
        }
        long sz = pconifg.getFileSize(PackExt.PACK);
        // 长度未知时记为 -1，首次调用 size() 时再读取
        this.length = sz <= 0 ? -1 : sz;
    }

    public final static class DfsPackChannel extends BlockSource {

        private final DfsPackFile2 pack;
        private final DfsBlockCache cache;
        private final DfsReader reader;
        /**
         * Stays 0, meaning no read-ahead, until adviseSequentialRead sees a positive stream buffer
         * size.
         */
        private int readLimit;
        private ReadableChannel channel;

        public DfsPackChannel(DfsPackFile2 pack, DfsBlockCache cache, DfsReader reader) {
            this.pack = pack;
            this.cache = cache;
            this.reader = reader;
        }

        @Override
        public void adviseSequentialRead(long pos, long size) {
            int read = reader.getOptions().getStreamPackBufferSize();
            if (read > 0) {
                // Caps read-ahead at the smaller of the buffer size and size - pos; e.g. a
                // 1048576-byte buffer with pos 0 and size 4096 gives 4096.
                readLimit = (int) Math.min(read, size - pos);
            }
        }

        @Override
        public void close() {
            if (channel != null) {
                try {
                    // Close failures are ignored, and the finally clears the field so a later read
                    // or size call opens a new channel.
                    channel.close();
                } catch (IOException ignored) {
                } finally {
                    channel = null;
                }
            }
        }

        @Override
        public long size() throws IOException {
            long sz = pack.length;
            // A negative length means it was unknown at construction; storing the channel's size
            // on the pack lets later calls skip opening the file.
            if (sz < 0) {
                sz = openChannel().size();
                pack.length = sz;
            }
            return sz;
        }

        @Override
        public ByteBuffer read(long position, int sz) throws IOException {
            // 块尚未缓存时先为新打开的通道设置预读
            if (channel == null && readLimit > 0 && isNotCached(position)) {
                ReadableChannel ch = openChannel();
                ch.setReadAheadBytes(readLimit);
            }

            // Gets the block that holds position, loading it through getChannel when needed, which
            // reuses the channel held here.
            DfsBlock v = cache.getOrLoad(pack, position, reader, this::getChannel);
            ByteBuffer buf;
            // A block that starts exactly at position and holds at least sz bytes is returned
            // through zeroCopyByteBuffer; otherwise sz bytes are copied into a new array.
            if (v.start == position && v.size() >= sz) {
                buf = v.zeroCopyByteBuffer(sz);
            } else {
                buf = ByteBuffer.wrap(new byte[sz]);
                // The buffer position is left at the number of bytes copied, which can be less
                // than sz.
                int len = reader.copy(pack, position, buf.array(), 0, sz);
                ((Buffer) buf).position(len);
            }
            return buf;
        }

        private boolean isNotCached(long position) {
            // Cache entries are looked up by the block-aligned offset, not the raw position.
            return cache.get(pack.key, pack.alignToBlock(position)) == null;
        }

        private ReadableChannel getChannel() throws IOException {
            return openChannel();
        }

        /**
         * Opens the PACK stream only while no channel is held; repeated calls return the same
         * channel until close.
         */
        private ReadableChannel openChannel() throws IOException {
            if (channel == null) {
                channel = reader.db.openFile(pack.desc, pack.ext);
            }
            return channel;
        }
    }
}
