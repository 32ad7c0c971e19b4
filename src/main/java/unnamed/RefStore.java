/*
 * Gives JGit reftable-style ref lookup a shared base: subclasses open RefReader and LogCursor
 * streams for a given string, object id or all refs, and the base turns them into yes/no checks,
 * single-ref reads and symbolic-ref resolution. fromRefs builds an in-memory ReftableReader from
 * any ref collection.
 */
package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.internal.storage.reftable.LogCursor;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.internal.storage.reftable.ReftableWriter;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.internal.storage.io.BlockSource;
import org.eclipse.jgit.internal.storage.reftable.ReftableConfig;
import org.eclipse.jgit.internal.storage.reftable.ReftableReader;

public abstract class RefStore {
    public boolean includeDeleted;

    /**
     * A non-symbolic ref returns itself and a target missing from the store returns the symbolic
     * ref unchanged. A symbolic ref reached at depth 5 yields null, which passes up the chain; a
     * loop a to b to a hits that at depth 5. Otherwise the result keeps the original name and
     * update index with the resolved target.
     */
    private Ref resolveSymbolic(Ref ref, int depth) throws IOException {
        if (!ref.isSymbolic()) {
            return ref;
        }

        Ref dst = ref.getTarget();
        if (5 <= depth) return null;

        Ref target = getRef(dst.getName());
        if (target == null) {
            return ref;
        }

        Ref resolved = resolveSymbolic(target, depth + 1);
        if (resolved == null) {
            return null;
        }
        return new SymbolicRef(ref.getName(), resolved, ref.getUpdateIndex());
    }

    /**
     * Object indexing and block alignment are off; the refs are sorted, written to a byte buffer
     * and read back from those bytes. A checked IOException is rethrown unchecked.
     */
    public static ReftableReader fromRefs(Collection<Ref> refs) {
        try {
            ReftableConfig config = new ReftableConfig();
            config.setIndexObjects(false);
            config.setAlignBlocks(false);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();

            new ReftableWriter(buffer)
                    .setConfig(config)
                    .begin()
                    .sortAndWriteRefs(refs)
                    .finish();

            return new ReftableReader(BlockSource.from(buffer.toByteArray()));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void setIncludeDeleted(boolean deleted) {
        includeDeleted = deleted;
    }

    /**
     * True when openRef yields at least one record; try-with-resources closes the reader either
     * way.
     */
    public boolean exists(String refName) throws IOException {
        try (RefReader reader = openRef(refName)) {
            return reader.hasMore();
        }
    }

    public abstract LogCursor openRefIterator() throws IOException;

    /**
     * openLogs with Long.MAX_VALUE as its long argument.
     */
    public LogCursor getLogs(String refName) throws IOException {
        return openLogs(refName, Long.MAX_VALUE);
    }

    public boolean existsAsPrefix(String refNamePrefix) throws IOException {
        try (RefReader reader = openReader(refNamePrefix)) {
            return reader.hasMore();
        }
    }

    public abstract long size() throws IOException;

    public abstract RefReader openAll() throws IOException;

    public abstract long getMaxUpdateIndex() throws IOException;

    public abstract boolean isEmpty() throws IOException;

    public abstract RefReader openReader(String tagPrefix) throws IOException;

    public abstract LogCursor openLogs(String tagPrefix, long min) throws IOException;

    @Nullable
    public Ref resolve(Ref ref) throws IOException {
        return resolveSymbolic(ref, 0);
    }

    /**
     * Reads only the first record openRef yields, or returns null when there is none.
     */
    @Nullable
    public Ref getRef(String name) throws IOException {
        try (RefReader reader = openRef(name)) {
            return reader.hasMore() ? reader.readRef() : null;
        }
    }

    public abstract RefReader openRef(String refName) throws IOException;

    /**
     * True when openObject yields any record for the id.
     */
    public boolean contains(AnyObjectId id) throws IOException {
        try (RefReader reader = openObject(id)) {
            return reader.hasMore();
        }
    }

    public abstract RefReader openObject(AnyObjectId id) throws IOException;
}
