package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 以块为单位经由 {@link StripedWeightedCache} 读取的包文件
 */
public class DfsPackFile extends BasePackFile {

    /**
     * 使用共享缓存构造一个 {@code DfsPackFile}.
     */
    public DfsPackFile(PackReader pconifg) {
        // All instances built this way share one cache instance.
        this(StripedWeightedCache.getInstance(), pconifg);
    }

    public PackReader getConfig() {
        return config;
    }

    public ByteRefStore openChannel(PackWriteOptions options) throws IOException {
        return new ByteRefStore(new DfsPackChannel(this, cache, options));
    }

    /**
     * 构造一个 {@code DfsPackFile}，块大小和长度取自 {@link BlockType#PACK} 的配置.
     */
    public DfsPackFile(StripedWeightedCache cache, PackReader pconifg) {
        super(cache, pconifg, BlockType.PACK);
        // A block size of zero or less leaves the block size unchanged.
        int bs = pconifg.getBlockSize(BlockType.PACK);
        if (bs > 0) {
            setBlockSize(bs);
        }
        long sz = pconifg.getPackLength(BlockType.PACK);
        // 长度未知时记为 -1，首次调用 size() 时再读取
        this.length = sz <= 0 ? -1 : sz;
    }

    public final static class DfsPackChannel extends ByteUtils2 {

        private final DfsPackFile pack;
        private final StripedWeightedCache cache;
        private final PackWriteOptions reader;
        private int readLimit;
        private SeekableReadChannel channel;

        public DfsPackChannel(DfsPackFile pack, StripedWeightedCache cache, PackWriteOptions reader) {
            this.pack = pack;
            this.cache = cache;
            this.reader = reader;
        }

        @Override
        public void setWindow(long pos, long size) {
            // For example, read-ahead 65536, pos 1000 and size 5000 give readLimit 4000. A
            // read-ahead of zero or less keeps the earlier limit.
            int read = reader.getOptions().getReadAhead();
            if (read > 0) {
                readLimit = (int) Math.min(read, size - pos);
            }
        }

        @Override
        public void close() {
            // The channel is cleared in finally, so a failed close still lets a later read reopen
            // it. Errors from close are dropped.
            if (channel != null) {
                try {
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
            // A negative length means unknown. The first call opens the channel and stores the
            // length on the pack, so later calls skip the open.
            if (sz < 0) {
                sz = openChannel().size();
                pack.length = sz;
            }
            return sz;
        }

        @Override
        public ByteBuffer readBuffer(long position, int sz) throws IOException {
            // 块尚未缓存时先为新打开的通道设置预读
            if (channel == null && readLimit > 0 && isNotCached(position)) {
                SeekableReadChannel ch = openChannel();
                ch.skipBytes(readLimit);
            }

            CacheBlock v = cache.getOrLoad(pack, position, reader, this::getChannel);
            ByteBuffer buf;
            // The cached block is used only when it starts exactly at position and holds at least
            // sz bytes. Otherwise the data is read straight into a new array.
            if (v.start == position && v.getSize() >= sz) {
                buf = v.slice(sz);
            } else {
                buf = ByteBuffer.wrap(new byte[sz]);
                // The buffer position is then set to the number of bytes read, so a short read
                // shows to the caller.
                int len = reader.readFromPack(pack, position, buf.array(), 0, sz);
                ((Buffer) buf).position(len);
            }
            return buf;
        }

        private boolean isNotCached(long position) {
            // The lookup uses the start of the block that holds the position, not the position
            // itself.
            return cache.getIfPresent(pack.key, pack.blockStart(position)) == null;
        }

        private SeekableReadChannel getChannel() throws IOException {
            return openChannel();
        }

        private SeekableReadChannel openChannel() throws IOException {
            // Opened on first use and reused until close.
            if (channel == null) {
                channel = reader.database.openFile(pack.config, pack.ext);
            }
            return channel;
        }
    }
}
