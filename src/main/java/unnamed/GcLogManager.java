/*
 * Coordinates gc.log in the repository directory through a LockFile. shouldGc takes the lock and
 * decides whether gc should run. append writes text into that lock. commit either publishes the
 * written text or deletes the log, and rollback only releases the lock. append, commit and
 * rollback act on the lock acquired by a shouldGc call that returned true.
 */
package unnamed;

import org.eclipse.jgit.internal.storage.file.FileRepository;
import org.eclipse.jgit.util.FileUtils;
import org.eclipse.jgit.util.SystemReader;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.text.ParseException;
import java.time.Instant;

import org.eclipse.jgit.api.errors.JGitInternalException;
import org.eclipse.jgit.util.GitDateParser;

/**
 * Manage writing and committing of GC log files with the option to
 * rollback the changes.
 */
public class GcLogManager {

    private static final String DEFAULT_EXPIRY = "1.day.ago";

    private final FileRepository repository;
    private final File logFile;
    private final LockFile lockFile;
    /**
     * Parsed once on first use and then reused.
     */
    private Instant expiry;
    /**
     * Set by the first non-empty append; it picks which path commit takes.
     */
    private boolean hasContent = false;

    public GcLogManager(FileRepository repo) {
        repository = repo;
        logFile = new File(repo.getDirectory(), "gc.log");
        lockFile = new LockFile(logFile);
    }

    /**
     * True only when gc.log was modified after the expiry instant. A missing file gives false;
     * other I/O or parse failures become JGitInternalException.
     */
    private boolean isLogRecent() {
        try {
            Instant lastModified = Files
                    .getLastModifiedTime(FileUtils.toPath(logFile))
                    .toInstant();
            if (lastModified.compareTo(getExpiry()) > 0) {
                return true;
            }
        } catch (NoSuchFileException e) {
            // no file to check, return
        } catch (IOException | ParseException e) {
            throw new JGitInternalException(e.getMessage(), e);
        }
        return false;
    }

    /**
     * Reads gc.logExpiry, falling back to one day ago, and resolves it against the current time.
     * Caching keeps later checks on the same instant.
     */
    private Instant getExpiry() throws ParseException {
        if (expiry == null) {
            String gcLogExpire = repository.getConfig().getString("gc", null,
                    "logExpiry");
            if (gcLogExpire == null) {
                gcLogExpire = DEFAULT_EXPIRY;
            }
            expiry = GitDateParser
                    .parse(gcLogExpire, null,
                            SystemReader.getInstance().getLocale())
                    .toInstant();
        }
        return expiry;
    }

    public void append(String s) throws IOException {
        // Empty strings are still written but do not count as content.
        if (s.length() > 0) {
            hasContent = true;
        }
        lockFile.writeBytes(s.getBytes(StandardCharsets.UTF_8));
    }

    public boolean commit() {
        if (hasContent) {
            return lockFile.commit();
        }
        // delete the log file since it is now empty and release the lock
        logFile.delete();
        lockFile.releaseQuietly();
        return true;
    }

    public boolean shouldGc() {
        boolean lock;
        try {
            lock = lockFile.tryLock();
        } catch (IOException e) {
            throw new JGitInternalException(e.getMessage(), e);
        }
        if (!lock) {
            return false;
        }
        boolean isAutoAndLogRecent = isLogRecent();
        // A recent log skips gc and releases the lock. Otherwise the lock stays held for append
        // and commit.
        if (isAutoAndLogRecent) {
            lockFile.releaseQuietly();
            return false;
        }
        return true;
    }

    public void rollback() {
        lockFile.releaseQuietly();
    }

}
