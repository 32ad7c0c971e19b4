/*
 * Mutable box around one public int, readable and writable directly.
 */
package unnamed;

/**
 * 整数持有的操作类
 */
public final class IntHolder {
    public int value;
}
