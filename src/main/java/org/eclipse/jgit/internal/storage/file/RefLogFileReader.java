package org.eclipse.jgit.internal.storage.file;

import org.eclipse.jgit.util.RawParseUtils;
import org.eclipse.jgit.util.IO;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.ReflogEntry;
import org.eclipse.jgit.lib.ReflogReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jgit.internal.storage.file.ReflogEntryImpl;

/**
 * Reads one ref's reflog file and returns its entries newest first, each line parsed by
 * ReflogEntryImpl. Every call reads the whole file again and walks backwards from its end one
 * newline at a time; only the path is kept between calls. A missing file means no entries, but a
 * file that exists and still cannot be opened rethrows the exception.
 */
public class RefLogFileReader implements ReflogReader {
    private File logFile;


    public RefLogFileReader(Repository repo, String refName) {
        this.logFile = new File(repo.getDirectory(), "logs/" + refName);
    }

    /**
     * Get the reflog entry at the specified row, or null.
     * @throws IOException if the reflog file exists but cannot be read
     */
    @Override
    public ReflogEntry getReverseEntry(int index) throws IOException {
        if (index < 0)
            throw new IllegalArgumentException();
        final byte[] log;
        try {
            log = IO.readFully(logFile);
        } catch (FileNotFoundException notThere) {
            if (logFile.exists())
                throw notThere;
            return null;
        }
        // prevLF gives the index just before the previous LF, or -1 when none is left, so end + 2
        // is the first byte of the following line; starting at log.length steps over the trailing
        // newline. For "a\nb\n" end starts at 2, then 0 gives entry "b" at offset 2, then -1 gives
        // entry "a" at offset 0. An empty file yields -1 at once, so the result is null.
        int end = RawParseUtils.prevLF(log, log.length);
        int findCount = 0;
        while (end >= 0) {
            end = RawParseUtils.prevLF(log, end);
            if (index == findCount)
                return new ReflogEntryImpl(log, (end >= 0) ? end + 2 : 0);
            findCount++;
        }
        return null;
    }

    /**
     * Get up to {@code max} of the newest reflog entries.
     */
    @Override
    public List<ReflogEntry> getReverseEntries(int max) throws IOException {
        final byte[] log;
        try {
            log = IO.readFully(logFile);
        } catch (FileNotFoundException notThere) {
            if (logFile.exists())
                throw notThere;
            return Collections.emptyList();
        }
        int end = RawParseUtils.prevLF(log, log.length);
        List<ReflogEntry> res =  new ArrayList< > ();
        // max is only decremented once end >= 0 holds, and a max of zero or less returns an empty
        // list.
        while (end >= 0 && max-- > 0) {
            end = RawParseUtils.prevLF(log, end);
            res.add(new ReflogEntryImpl(log, (end < 0) ? 0 : end + 2));
        }
        return res;
    }

    @Override
    public ReflogEntry getLastEntry() throws IOException {
        return getReverseEntry(0);
    }

    @Override
    public List<ReflogEntry> getReverseEntries() throws IOException {
        return getReverseEntries(Integer.MAX_VALUE);
    }
}
