package unnamed;

/** Takes a long value; {@link ObjLongSetter} hands it one. */
public interface LongReceiver {
    void accept(long value);
}
