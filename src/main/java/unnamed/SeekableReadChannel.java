package unnamed;

import java.io.IOException;
import java.nio.channels.ReadableByteChannel;

/**
 * 可随机定位读取的只读字节通道
 */
public interface SeekableReadChannel extends ReadableByteChannel {
    /**
     * 设置通道的新位置,返回后面的数据将从此位置开始读取
     *
     * @param newPosition 新位置
     * @throws IOException
     */
    void position(long newPosition) throws IOException;

    /**
     * 返回此通道的当前位置
     *
     * @throws IOException
     */
    long position() throws IOException;

    /**
     * 返回通道中可以当前读取的剩余字节数
     */
    int available();

    /**
     * 跳过通道中当前位置开始的指定字节长度
     *
     * @param n 字节长度
     * @throws IOException
     */
    void skipBytes(int n) throws IOException;

    /**
     * 返回此通道的大小。
     *
     * @return The size in bytes.
     * @throws IOException
     */
    long size() throws IOException;
}
