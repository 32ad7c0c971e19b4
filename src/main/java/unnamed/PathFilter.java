package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.treewalk.TreeWalk;

/** Tree filter matching a single path. */
public class PathFilter extends TreeFilter {

    @Override
    public String toString() {
        return "PATH(\"" + path + "\")";
    }

    /**
     * Create a filter to select a tree node.
     *
     * @param path path string to compare against, using '/' as the separator. Trailing slashes are
     *     removed; the remaining path must not be empty.
     * @return a filter to match the supplied path.
     */
    public static PathFilter of(String path) {
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        if (path.length() == 0) throw new IllegalArgumentException(JGitText.get().emptyPathNotPermitted);
        return new PathFilter(path);
    }

    /** The path in internal format */
    public final String path;

    public final byte[] pathBytes;

    private PathFilter(final String p) {
        path = p;
        pathBytes = Constants.encode(p);
    }

    @Override
    public int matchValue(final TreeWalk walker) {
        return walker.isPathMatch(pathBytes, pathBytes.length);
    }

    @Override
    public boolean matches(final TreeWalk walker) {
        return matchValue(walker) <= 0;
    }

    @Override
    public boolean isTrivial() {
        for (final byte b : pathBytes) {
            if (b == '/') return true;
        }
        return false;
    }

    /**
     * Get the path that is understood by this filter.
     *
     * @return the path filter string.
     */
    public String getPath() {
        return path;
    }

    /**
     * Whether the walk's current path length equals the length of this filter's path.
     *
     * @param walk the walk to test.
     * @return true if both lengths are equal, false otherwise.
     */
    public boolean matchesExactly(final TreeWalk walk) {
        return pathBytes.length == walk.getPathLength();
    }

    @Override
    public PathFilter clone() {
        return this;
    }
}
