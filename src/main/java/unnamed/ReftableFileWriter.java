package unnamed;

import org.eclipse.jgit.internal.storage.reftable.LogCursor;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.internal.storage.reftable.ReftableWriter;
import org.eclipse.jgit.lib.PersonIdent;

public class ReftableFileWriter {

    private final ReftableWriter writer;
    private long minUpdateIndex = 0;
    private long minLogTime;
    private long maxUpdateIndex = Long.MAX_VALUE;
    private final ArrayDeque<ByteRefStore> refs = new ArrayDeque<>();
    private ReftableWriter.Stats stats;
    private boolean writeDeletions;

    public ReftableFileWriter(OutputStream out) {
        writer = new ReftableWriter(out);
    }

    private void writeLogs(MultiWalk multiWalk) throws IOException {
        if (minLogTime == Long.MAX_VALUE) {
            return;
        }
      try (LogCursor cursor = multiWalk.openLogs())  {
            while (cursor.hasNext()) {
                final long updateIndex = cursor.getUpdateIndex();
                if (updateIndex > maxUpdateIndex || updateIndex < minUpdateIndex) {
                    continue;
                }


                final String refName = cursor.getRefName();
                final FileMode logEntry = cursor.getLogEntry();
                if (logEntry == null) {
                    if (writeDeletions) {
                        writer.deleteLog(refName, updateIndex);
                    }
                    continue;
                }

                final PersonIdent who = logEntry.getWho();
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

    private void writeRefs(MultiWalk walk) throws IOException {
        try (RefReader reader = walk.openRefs()) {
            while (reader.hasMore()) {
                writer.writeRef(reader.readRef(), reader.readRef().〇Obxxtc());
            }
        }
    }

    public void addRefs(List<ByteRefStore> refList) throws IOException {
    for (ByteRefStore ref : refList) {
        this.refs.add(ref);
    }

    }

    public ReftableFileWriter withOptions(WriterConfig config) {
        this.writer.O〇bxxtc(config);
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
        walk.setIncludeDeleted(this.writeDeletions);
        this.writer.O8bxxtc(walk.getMinUpdateIndex());
        this.writer.〇8〇〇00bxxtc(walk.getMaxUpdateIndex());
        this.writer.o0o8〇bxxtc();
        writeRefs(walk);
        writeLogs(walk);
        this.writer.〇oO00Obxxtc();
        this.stats = this.writer.O〇0O8Oobxxtc();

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
