package unnamed;

/**
 * {@link DownloadHelper.ErrorReporter} implementation that classifies a file's size into a
 * numeric bucket from 1 (under 1 MB) to 5 (100 MB and above).
 */
public class FileSizeBucketer implements DownloadHelper.ErrorReporter {

    /**
     * Each limit is an exclusive upper bound: a size of exactly 1048576 bytes is bucket 2. Only
     * the long argument is read.
     */
    private final static long tinyLimit = 1*1024*1024;
    private final static long smallLimit = 5*1024*1024;
    private final static long mediumLimit = 50*1024*1024;
    private final static long largeLimit = 100*1024*1024;

    @Override
    public int report(int i, String s, String s1, long l) {
        if (l < tinyLimit) {
            return 1;
        } else if (l < smallLimit) {
            return 2;
        } else if (l < mediumLimit) {
            return 3;
        } else if (l < largeLimit) {
            return 4;
        }
        return 5;
    }
}
