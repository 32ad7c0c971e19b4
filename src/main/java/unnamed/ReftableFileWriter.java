/*
 * Merges the refs and reflogs of several reftable readers into one reftable written to an output
 * stream. Callers queue readers with addRefs and set filters with the fluent with* methods, then
 * call write. write wraps the queued readers in a MultiWalk, sets the writer's update-index range
 * from that walk, writes every ref before any log between begin and finish, and keeps the writer's
 * stats for getStats. Log entries are filtered by the configured update-index bounds and by a
 * minimum time. Deletions are copied only when writeDeletions is set.
 */
package unnamed;

import org.eclipse.jgit.internal.storage.reftable.LogCursor;
import org.eclipse.jgit.internal.storage.reftable.RefCursor;
import org.eclipse.jgit.internal.storage.reftable.ReftableConfig;
import org.eclipse.jgit.internal.storage.reftable.ReftableReader;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.internal.storage.reftable.ReftableWriter;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.lib.ReflogEntry;

public class ReftableFileWriter {

    private final ReftableWriter writer;
    /**
     * The defaults 0 and Long.MAX_VALUE accept every log update index until they are narrowed.
     */
    private long minUpdateIndex = 0;
    /**
     * Defaults to 0, so every log passes the time filter. Setting Long.MAX_VALUE skips log writing
     * entirely.
     */
    private long minLogTime;
    private long maxUpdateIndex = Long.MAX_VALUE;
    private final ArrayDeque<ReftableReader> refs = new ArrayDeque<>();
    private ReftableWriter.Stats stats;
    private boolean writeDeletions;

    public ReftableFileWriter(OutputStream out) {
        writer = new ReftableWriter(out);
    }

    private void writeLogs(MultiWalk multiWalk) throws IOException {
        if (minLogTime == Long.MAX_VALUE) {
            return;
        }
      try (LogCursor cursor = multiWalk.allLogs())  {
            while (cursor.next()) {
                final long updateIndex = cursor.getUpdateIndex();
                // Both bounds are inclusive. With min 5 and max 10, indexes 5 through 10 are
                // written and indexes 4 and 11 are skipped.
                if (updateIndex > maxUpdateIndex || updateIndex < minUpdateIndex) {
                    continue;
                }


                final String refName = cursor.getRefName();
                final ReflogEntry logEntry = cursor.getReflogEntry();
                // A null entry marks a deleted log. It becomes deleteLog only when deletions were
                // requested; otherwise it is dropped.
                if (logEntry == null) {
                    if (writeDeletions) {
                        writer.deleteLog(refName, updateIndex);
                    }
                    continue;
                }

                final PersonIdent who = logEntry.getWho();
                // getWhen is in milliseconds. With minLogTime 1000, an entry at 1000 is kept and
                // one at 999 is dropped.
                long time = who.getWhen().getTime();
                if (time >= minLogTime) {
                    writer.writeLog(
                            refName,
                            updateIndex,
                            who,
                            logEntry.getOldId(),
                            logEntry.getNewId(),
                            logEntry.getComment());
                }
            }
        }
    }

    /**
     * Refs are not filtered by the configured update-index bounds; each ref is written with its
     * own update index.
     */
    private void writeRefs(MultiWalk walk) throws IOException {
        try (RefCursor reader = walk.allRefs()) {
            while (reader.next()) {
                writer.writeRef(reader.getRef(), reader.getRef().getUpdateIndex());
            }
        }
    }

    /**
     * Readers are appended in list order. Repeated calls add to the queue, and duplicates are not
     * removed.
     */
    public void addRefs(List<ReftableReader> refList) throws IOException {
    for (ReftableReader ref : refList) {
        this.refs.add(ref);
    }

    }

    public ReftableFileWriter withOptions(ReftableConfig config) {
        this.writer.setConfig(config);
        return this;
    }

    public ReftableFileWriter withMinLogTime(long minLogTime) {
        this.minLogTime = minLogTime;
        return this;
    }

    public ReftableWriter.Stats getStats() {
        return stats;
    }

    public ReftableFileWriter withDeletions(boolean writeDeletions) {
        this.writeDeletions = writeDeletions;
        return this;
    }

    public void write() throws IOException {
        MultiWalk walk = new MultiWalk(new ArrayList<>(this.refs));
        // This must be set before the walk is read, so that allRefs and allLogs include deletion
        // records.
        walk.setIncludeDeletes(this.writeDeletions);
        // The writer's range comes from the merged readers, not from the withMin/MaxUpdateIndex
        // values, which only filter logs.
        this.writer.setMinUpdateIndex(walk.minUpdateIndex());
        this.writer.setMaxUpdateIndex(walk.maxUpdateIndex());
        // begin must come before any write, and ReftableWriter expects all refs before any log,
        // which is why writeRefs runs first.
        this.writer.begin();
        writeRefs(walk);
        writeLogs(walk);
        this.writer.finish();
        // getStats returns null until a write has finished.
        this.stats = this.writer.getStats();

    }

    public ReftableFileWriter withMaxUpdateIndex(long maxUpdateIndex) {
        this.maxUpdateIndex = maxUpdateIndex;
        return this;
    }

    public ReftableFileWriter withMinUpdateIndex(long minUpdateIndex) {
        this.minUpdateIndex = minUpdateIndex;
        return this;
    }
}
