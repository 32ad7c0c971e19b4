package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.errors.CorruptObjectException;

// 对象处理回调；EMPTY 是不做任何处理的实现。
public interface ObjectHasher {

    /**
     * 处理一个对象 ID。
     *
     * @param id 对象 ID
     * @throws CorruptObjectException 对象不合法时抛出
     */
    void visit(AnyObjectId id) throws CorruptObjectException;

    /**
     * 传入一段数据。
     *
     * @param dat   数据数组
     * @param start 起始位置
     * @param len   长度
     */
    void update(byte[] dat, int start, int len);

    ObjectHasher EMPTY = new ObjectHasher() {

        @Override
        public void visit(AnyObjectId id) {
        }

        @Override
        public void update(byte[] dat, int start, int len) {
        }
    };

}
