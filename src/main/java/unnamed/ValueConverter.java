package unnamed;

/** Turns a long into a double. */
public interface ValueConverter {
    double convert(long value);
}
