/*
 * Keeps an int bit set that subclasses test and change through mask-based helpers, and every named
 * check delegates to hasFlag.
 */
package unnamed;

public abstract class FlagHolder {
    private int flags;

    public final boolean hasFlag4() {
        return hasFlag(4);
    }

    public void clearFlags() {
        this.flags = 0;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public final boolean hasFlag1() {
        return hasFlag(1);
    }

    public final boolean hasSignFlag() {
        return hasFlag(Integer.MIN_VALUE);
    }

    public final void removeFlag(int flag) {
        this.flags &= ~flag;
    }

    public final void addFlag(int flag) {
        this.flags |= flag;
    }

    /**
     * True only when every bit of the mask is set, so a zero mask always matches.
     */
    public final boolean hasFlag(int checkFlag) {
        return (this.flags & checkFlag) == checkFlag;
    }

    public final boolean hasFlag28() {
        return hasFlag(0x10000000);
    }
}
