package unnamed;

/** The ad statistics bean a loader and a position carry into their reports. */
public class BookInfo {
}
