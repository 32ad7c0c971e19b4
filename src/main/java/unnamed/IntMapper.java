package unnamed;

/** Maps a long to an int. */
public interface IntMapper {
    int map(long value);
}
