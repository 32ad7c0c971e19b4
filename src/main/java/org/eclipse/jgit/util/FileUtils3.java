/*
 * Static helpers for files and paths, built on java.nio.file and the platform checks of
 * SystemReader and FS. Methods that convert a File through toPathChecked surface an invalid path
 * as IOException rather than InvalidPathException, and queries passing NOFOLLOW_LINKS examine a
 * symbolic link itself, not its target. Deletion is driven by the bit flags, combined with OR and
 * read by deleteWithFlags, which moveWithRetry and createSymlink also call when they must clear a
 * destination. Path text is adjusted per platform: backslashes become slashes on Windows, and
 * strings are put in NFC form on macOS.
 */
package org.eclipse.jgit.util;

import org.eclipse.jgit.internal.JGitText;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import org.eclipse.jgit.lib.Constants;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.CopyOption;
import java.nio.file.DirectoryNotEmptyException;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributeView;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.nio.file.attribute.PosixFileAttributeView;
import java.nio.file.attribute.PosixFileAttributes;
import java.nio.file.attribute.PosixFilePermission;
import java.text.MessageFormat;
import java.text.Normalizer;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Utility methods for {@link File}.
 */
public class FileUtils3 {
    /**
     * Used only by getLastModifiedInstant, to report a missing path at debug level and other read
     * failures at error level.
     */
    private static final Logger log = LoggerFactory.getLogger(FileUtils3.class);

    /**
     * Shared generator that supplies the random jitter in nextBackoffMillis.
     */
    private static final Random random = new Random();

    /**
     * No flags set.
     */
    public static final int flagNone = 0;

    /**
     * Set ignore failure.
     */
    public static final int flagIgnoreFailure = 1 << 3;

    /**
     * Set recursive.
     */
    public static final int flagRecursive = 1 << 0;

    /**
     * Set retry.
     */
    public static final int flagRetry = 1 << 1;

    /**
     * Set ignore missing.
     */
    public static final int flagIgnoreMissing = 1 << 2;

    /**
     * Set require directory.
     */
    public static final int flagRequireDirectory = 1 << 4;

    /**
     * Splits both paths on "/" and compares segments case-insensitively; relativize forms the
     * result.
     */
    public static String relativePath(String path1, String path2) {
        return relativize(path1, path2, "/", false);
    }

    /**
     * Returns false for a symbolic link even when its target is an executable regular file,
     * because isRegularFile does not follow links; only a regular file reaches Files.isExecutable.
     */
    public static boolean isExecutableFile(File file) {
        if (!isRegularFile(file))
            return false;
        Path path = file.toPath();
        return Files.isExecutable(path);
    }

    /**
     * Reads the basic attributes of the entry itself, not a link target. The execute bit comes
     * from File.canExecute only when context.supportsExecute() is true, otherwise it is false. For
     * a symbolic link the size is the length of the encoded link target rather than
     * attributes.size(). Any IOException, including one from reading that target, yields the
     * two-argument FS.Attributes instead.
     */
    public static FS.Attributes getBasicFileEntry(FS context, File file) {
        try {
            Path path = toPathChecked(file);
            BasicFileAttributeView view = path.getFileSystem()
                    .provider()
                    .getFileAttributeView(path, BasicFileAttributeView.class, LinkOption.NOFOLLOW_LINKS);
            BasicFileAttributes attributes = view.readAttributes();
            return new FS.Attributes(
                    context,
                    file,
                    true,
                    attributes.isDirectory(),
                    context.supportsExecute() ? file.canExecute() : false,
                    attributes.isSymbolicLink(),
                    attributes.isRegularFile(),
                    attributes.creationTime().toMillis(),
                    attributes.lastModifiedTime().toInstant(),
                    attributes.isSymbolicLink()
                            ? Constants.encode(readLinkTarget(file)).length
                            : attributes.size());
        }
        catch (IOException e) {
            return new FS.Attributes(file, context);
        }
    }

    /**
     * Computes the next delay for backoff with random jitter. Example with backoffMillis 100,
     * initialMillis 10, maxMillis 1000: millis = max(0, 300 - 10) = 290, a random value from 0 to
     * 290 is drawn, and 10 is added, so the result lies between 10 and 300.
     */
    public static long nextBackoffMillis(long backoffMillis, long initialMillis, long maxMillis) {
        long millis = Math.max(0, 3 * backoffMillis - initialMillis);
        // nextInt needs a positive bound; adding 1 lets millis itself be drawn, and the min keeps
        // a large spread from overflowing the int cast.
        if (millis > 0)
            millis = random.nextInt((int) Math.min(millis + 1, Integer.MAX_VALUE));
        // The outer max lets initialMillis win even when maxMillis is smaller, and a zero spread,
        // for instance with backoffMillis 0, returns initialMillis clamped the same way.
        return Math.max(Math.min(millis + initialMillis, maxMillis), initialMillis);
    }

    /**
     * Creates only the last path segment and fails if it already exists.
     */
    public static void createDirectory(File dir) throws IOException {
        createDirectoryChecked(dir, false);
    }

    /**
     * Throws a deleteFileFailed IOException wrapping cause only when cause is non-null and none of
     * the bits in flagsToCheck are set in flags. Example: flags of flagIgnoreMissing checked
     * against flagIgnoreMissing | flagIgnoreFailure give a nonzero AND, so nothing is thrown.
     */
    private static void rethrowUnlessIgnored(File file, IOException cause, int flags, int flagsToCheck)
            throws IOException {
        if (cause != null && (flags & flagsToCheck) == 0) {
            throw new IOException(MessageFormat.format(JGitText.get().deleteFileFailed, file.getAbsolutePath()), cause);
        }
    }

    public static void setHidden(File file, boolean hidden) throws IOException {
        Path path = toPathChecked(file);
        // Sets the DOS hidden attribute on the entry itself; Files.setAttribute throws where the
        // file system offers no "dos" view.
        Files.setAttribute(path, "dos:hidden", hidden, LinkOption.NOFOLLOW_LINKS);
    }

    public static void createDirectoryChecked(File dir, boolean ignoreAlreadyExists) throws IOException {
        // mkdir creates no missing parents. A false result is still accepted when
        // ignoreAlreadyExists is true and the path is a directory afterwards.
        if (!dir.mkdir()) {
            if (!ignoreAlreadyExists || !dir.isDirectory())
                throw new IOException(MessageFormat.format(JGitText.get().mkDirFailed, dir.getAbsolutePath()));
        }
    }

    /**
     * Returns the size of the given File. The implementation uses {@link Files#size(Path)} for regular files and
     * directories and uses the UTF-8 byte length of the link target for links instead of the size of the target.
     */
    public static long getSize(File file) throws IOException {
        final Path path = toPathChecked(file);
        if (Files.isSymbolicLink(path)) {
            String target = Files.readSymbolicLink(path).toString();
            return target.getBytes(StandardCharsets.UTF_8).length;
        }
        return Files.size(path);
    }

    public static void createDirectories(File dir) throws IOException {
        createDirectoriesChecked(dir, false);
    }

    public static String readLinkTarget(File file) throws IOException {
        String target = Files.readSymbolicLink(toPathChecked(file)).toString();
        // Backslashes become slashes on Windows and macOS targets are put in NFC form, so the
        // returned text compares equal to other paths normalized the same way.
        if (SystemReader.getInstance().isWindows()) {
            target = target.replace('\\', '/');
        } else if (SystemReader.getInstance().isMacOS()) {
            target = Normalizer.normalize(target, Normalizer.Form.NFC);
        }
        return target;
    }

    public static boolean isRegularFile(File file) {
        return Files.isRegularFile(file.toPath(), LinkOption.NOFOLLOW_LINKS);
    }

    /**
     * Returns "" when the strings are equal. Otherwise it counts the leading segments that match,
     * adds one ".." plus separator for each remaining base segment, then appends the remaining
     * target segments joined by the separator. Example with "/": base "a/b/c" and target "a/d"
     * share 1 segment, giving "../../" then "d", so "../../d".
     */
    public static String relativize(String basePath, String targetPath, String separator, boolean caseSensitive) {
        if (targetPath.equals(basePath))
            return "";
        // Pattern.quote makes the separator literal, so "." or "\\" split as plain text rather
        // than as a regular expression.
        String[] baseParts = basePath.split(Pattern.quote(separator));
        String[] targetParts = targetPath.split(Pattern.quote(separator));
        int common = 0;
        for (int i = 0; i < baseParts.length && i < targetParts.length; i++) {
            if ((caseSensitive && baseParts[i].equals(targetParts[i])) ||
                    (!caseSensitive && baseParts[i].equalsIgnoreCase(targetParts[i]))) {
                common++;
            }
            else
                break;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = common; i < baseParts.length; i++) {
            sb.append("..");
            sb.append(separator);
        }
        for (int i = common; i < targetParts.length; i++) {
            sb.append(targetParts[i]);
            if (i < targetParts.length - 1)
                sb.append(separator);
        }
        return sb.toString();
    }

    public static boolean isHidden(File file) throws IOException {
        return Files.isHidden(toPathChecked(file));
    }

    public static boolean isDirectory(File file) {
        return Files.isDirectory(file.toPath(), LinkOption.NOFOLLOW_LINKS);
    }

    /**
     * Last modification time with milliseconds resolution. The implementation uses
     * {@link Files#getLastModifiedTime(Path, LinkOption...)}.
     * <p>
     * <b>Note:</b> Prefer using {@link #getLastModifiedInstant(Path)} over this method to retain precision beyond
     * milliseconds.
     *
     * @return last modification time in milliseconds
     */
    @Deprecated
    public static long getLastModifiedMillis(File file) throws IOException {
        Path path = toPathChecked(file);
        // For a symbolic link this reads the time of the link itself; toMillis drops any finer
        // precision.
        FileTime fileTime = Files.getLastModifiedTime(path, LinkOption.NOFOLLOW_LINKS);
        return fileTime.toMillis();
    }

    /**
     * Sets the last modification time with millisecond precision.
     * <p>
     * <b>Note:</b> Prefer using {@link #setLastModifiedInstant(Path, Instant)} over this method to use a precision
     * beyond milliseconds.
     *
     * @param millis the number of milliseconds since the epoch
     */
    @Deprecated
    public static void setLastModifiedMillis(File file, long millis) throws IOException {
        Path path = toPathChecked(file);
        FileTime time = FileTime.fromMillis(millis);
        // Files.setLastModifiedTime follows a symbolic link, unlike the getter above, which reads
        // the link itself.
        Files.setLastModifiedTime(path, time);
    }

    /**
     * Like getBasicFileEntry, but executable means the owner execute permission, and the size is
     * attributes.size() even for a symbolic link.
     */
    public static FS.Attributes getPosixFileEntry(FS context, File file) {
        try {
            Path path = toPathChecked(file);
            PosixFileAttributeView view = path.getFileSystem()
                    .provider()
                    .getFileAttributeView(path, PosixFileAttributeView.class, LinkOption.NOFOLLOW_LINKS);
            PosixFileAttributes attributes = view.readAttributes();
            return new FS.Attributes(
                    context,
                    file,
                    true,
                    attributes.isDirectory(),
                    attributes.permissions().contains(PosixFilePermission.OWNER_EXECUTE),
                    attributes.isSymbolicLink(),
                    attributes.isRegularFile(),
                    attributes.creationTime().toMillis(),
                    attributes.lastModifiedTime().toInstant(),
                    attributes.size());
        }
        catch (IOException e) {
            return new FS.Attributes(file, context);
        }
    }

    /**
     * A missing path gives Instant.EPOCH, logged only at debug level; any other IOException is
     * logged as an error and falls back to File.lastModified, which yields 0, the epoch, when it
     * cannot read the time either.
     */
    public static Instant getLastModifiedInstant(Path path) {
        try {
            final FileTime ft = Files.getLastModifiedTime(path, LinkOption.NOFOLLOW_LINKS);
            return ft.toInstant();
        }
        catch (final NoSuchFileException nsfe) {
            log.debug("Cannot read lastModifiedInstant since path {} does not exist", path);
            return Instant.EPOCH;
        }
        catch (final IOException e) {
            log.error(MessageFormat.format(JGitText.get().readLastModifiedFailed, path), e);
            return Instant.ofEpochMilli(path.toFile().lastModified());
        }
    }

    /**
     * Set the last modified time of the file or directory.
     *
     * @param path localPath whose last-modified time will be set
     * @param time date and time to set on the file
     * @throws IOException if the modification time cannot be set
     */
    public static void setLastModifiedInstant(Path path, Instant time) throws IOException {
        Files.setLastModifiedTime(path, FileTime.from(time));
    }

    public static BasicFileAttributes readBasicAttributes(File file) throws IOException {
        return Files.readAttributes(file.toPath(), BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
    }

    /**
     * Move file or directory with retry.
     */
    public static void moveWithRetry(File src, File dst, CopyOption... options)
            throws AtomicMoveNotSupportedException, IOException {
        // Makes 10 attempts when FS.DETECTED.retryFailedLockFileCommit() is true, otherwise 1.
        int tries = FS.DETECTED.retryFailedLockFileCommit() ? 10 : 1;
        // Each attempt first tries a plain move; on an IOException other than
        // AtomicMoveNotSupportedException it clears the destination and moves again, and if that
        // fails it sleeps 100 ms before the next attempt. With 10 attempts that is up to 20 moves
        // and about one second of sleeping before the final IOException.
        while (--tries >= 0) {
            try {
                Files.move(toPathChecked(src), toPathChecked(dst), options);
                return;
            } catch (AtomicMoveNotSupportedException e) {
                // An unsupported atomic move cannot succeed on a retry, so it propagates at once.
                throw e;
            } catch (IOException e) {
                try {
                    // A file or empty directory is removed with File.delete; if that fails the
                    // destination is deleted recursively with flagRequireDirectory, which throws
                    // for a non-directory and so leads to the pause below.
                    if (!dst.delete()) {
                        deleteWithFlags(dst, FileUtils3.flagRequireDirectory | FileUtils3.flagRecursive);
                    }
                    Files.move(toPathChecked(src), toPathChecked(dst), options);
                    return;
                } catch (IOException e2) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e3) {
                        // An interrupt during the pause ends the retries with an IOException
                        // carrying the InterruptedException as cause.
                        throw new IOException(MessageFormat.format(JGitText.get().renameFileFailed,
                                src.getAbsolutePath(), dst.getAbsolutePath()), e3);
                    }
                }
            }
        }
        throw new IOException(MessageFormat.format(JGitText.get().renameFileFailed,
                src.getAbsolutePath(), dst.getAbsolutePath()));
    }

    /**
     * Only separators change; the path is not made absolute or canonical.
     */
    public static String getNormalizedPath(File file) {
        String raw = file.getPath();
        if (SystemReader.getInstance().isWindows())
            return raw.replace('\\', '/');
        else
            return raw;
    }

    /**
     * Converts a File reference to a Path and rethrows an InvalidPathException as IOException.
     */
    public static Path toPathChecked(File file) throws IOException {
        try {
            return file.toPath();
        } catch (InvalidPathException e) {
            // convert to IOException
            throw new IOException(e);
        }
    }

    /**
     * Sets the last file modified date to the current system time and creates the file if it does not exist.
     *
     * @param path The localPath to create and touch
     */
    public static void touch(Path path) throws IOException {
        // CREATE with APPEND makes the file if it is absent without truncating existing content;
        // the channel is closed straight away.
        try (FileChannel c = FileChannel.open(path, StandardOpenOption.CREATE,
                StandardOpenOption.APPEND, StandardOpenOption.SYNC)) {
            // Do nothing
        }
        // The time is set explicitly because merely opening an existing file does not change its
        // modification time.
        FileTime time = FileTime.from(Instant.now());
        Files.setLastModifiedTime(path, time);
    }

    /**
     * matches needs the whole lowercased message to fit, so "Stale NFS file handle" matches while
     * the same text followed by further words does not.
     */
    public static boolean isStaleFileHandle(IOException ioe) {
        String msg = ioe.getMessage();
        return msg != null && msg.toLowerCase(Locale.ROOT)
                .matches("stale .*file .*handle");
    }

    public static String concatPaths(String parent, String child) {
        return FS.DETECTED.relativize(parent, child);
    }

    /**
     * Walks the cause chain outward from throwable and returns true at the first IOException whose
     * message passes isStaleFileHandle.
     */
    public static boolean causedByStaleFileHandle(Throwable throwable) {
        Throwable cur = throwable;
        while (cur != null) {
            if (cur instanceof IOException) {
                IOException ioe = (IOException)cur;
                if (isStaleFileHandle(ioe)) {
                    return true;
                }
            }
            cur = cur.getCause();
        }
        return false;
    }

    /**
     * Create a new empty file.
     *
     * @param file File to be created.
     */
    public static void createFile(File file) throws IOException {
        // createNewFile returns false when the file already exists, which is reported here as an
        // IOException.
        if (!file.createNewFile()) {
            throw new IOException(MessageFormat.format(JGitText.get().createNewFileFailed, file));
        }
    }

    /**
     * Replaces an existing destination; moveWithRetry supplies the retries and the fallback
     * deletion.
     */
    public static void moveReplacing(File tempFile, File toFile) throws IOException {
        moveWithRetry(tempFile, toFile, StandardCopyOption.REPLACE_EXISTING);
    }

    public static void delete(File file) throws IOException {
        deleteWithFlags(file, flagNone);
    }

    /**
     * Returns the input unchanged when getCanonicalFile fails, and null for null input.
     */
    public static File canonicalize(File file) {
        if (file == null)
            return null;
        try {
            file = file.getCanonicalFile();
        }
        catch (IOException e) {
            // Ignore this failure, don't even log it
        }
        return file;
    }

    public static void createDirectoriesChecked(File dir, boolean ignoreAlreadyExists) throws IOException {
        // Unlike createDirectoryChecked this creates missing parents; a false result from mkdirs
        // is accepted only under ignoreAlreadyExists with a directory present.
        if (!dir.mkdirs()) {
            if (!ignoreAlreadyExists || !dir.isDirectory())
                throw new IOException(MessageFormat.format(JGitText.get().mkDirsFailed, dir.getAbsolutePath()));
        }
    }

    /**
     * Returns the same File object outside macOS; there it builds a new File from the NFC form of
     * the path.
     */
    public static File normalizeUnicode(File file) {
        if (!SystemReader.getInstance().isMacOS())
            return file;
        String path = file.getPath();
        String normal = Normalizer.normalize(path, Normalizer.Form.NFC);
        return new File(normal);
    }

    public static Path createSymlink(File symlink, String target) throws IOException {
        final Path symlinkPath = toPathChecked(symlink);
        // An existing entry is removed first because createSymbolicLink fails when the path
        // exists. The check does not follow links, so an existing link is replaced, not its
        // target; a regular file or link is deleted plainly, anything else recursively with
        // flagRequireDirectory.
        if (Files.exists(symlinkPath, LinkOption.NOFOLLOW_LINKS)) {
            BasicFileAttributes attrs = Files.readAttributes(symlinkPath, BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
            if (attrs.isRegularFile() || attrs.isSymbolicLink()) {
                FileUtils3.delete(symlink);
            } else {
                FileUtils3.deleteWithFlags(symlink, FileUtils3.flagRequireDirectory | FileUtils3.flagRecursive);
            }
        }

        // On Windows forward slashes in the target become backslashes; a relative target stays
        // relative, so it resolves against the link's directory.
        String normalizedTarget = SystemReader.getInstance().isWindows() ? target.replace('/', '\\') : target;
        return Files.createSymbolicLink(symlinkPath, toPathChecked(new File(normalizedTarget)));
    }

    /**
     * Normalize the path to Unicode NFC encoding form if the system requires it.
     */
    public static String normalizeNfc(String filePath) {
        if (SystemReader.getInstance().isMacOS()) {
            // On macOS a null path is returned as null instead of reaching Normalizer.
            return filePath == null ? null : Normalizer.normalize(filePath, Normalizer.Form.NFC);
        }
        else {
            return filePath;
        }
    }

    public static boolean isSymbolicLink(File file) {
        return Files.isSymbolicLink(file.toPath());
    }

    public static File createTempDirectory(String prefix, String suffix, File dir)
            throws IOException {
        for (int i = 0; i < 1; i++) {
            // createTempFile reserves a unique name; the file is deleted and a directory made in
            // its place, and failure of either step ends in an IOException.
            File f = File.createTempFile(prefix, suffix, dir);
            if(f.delete() && f.mkdir()) {
                return f;
            }
        }
        throw new IOException(JGitText.get().cannotCreateTempDir);
    }

    /**
     * flagIgnoreMissing returns early when FS.DETECTED reports the entry missing; flagRecursive
     * deletes children first; flagRequireDirectory refuses non-directories; flagRetry adds timed
     * retries; flagIgnoreFailure turns the errors into silent returns.
     */
    public static void deleteWithFlags(File file, int flags) throws IOException {
        final FS context = FS.DETECTED;
        if ((flags & flagIgnoreMissing) != 0) {
            if (!context.exists(file))
                return;
        }
        if ((flags & flagRecursive) != 0) {
            // Children are deleted with the same flags, entries for which isFile is true before
            // the rest, so a directory is emptied before its own deletion below.
            if (context.isDirectory(file)) {
                // Deleting a directory
                File[] childFiles = file.listFiles();
                // listFiles returns null when the directory cannot be listed; the children are
                // then skipped and the delete below reports any failure.
                if (childFiles != null) {
                    final List<File> fileChildren = new ArrayList<File>();
                    final List<File> directoryChildren = new ArrayList<File>();
                    for (final File childFile : childFiles) {
                        if (childFile.isFile())
                            fileChildren.add(childFile);
                        else
                            directoryChildren.add(childFile);
                    }
                    for (final File childFile : fileChildren) {
                        deleteWithFlags(childFile, flags);
                    }
                    for (final File childFile : directoryChildren) {
                        deleteWithFlags(childFile, flags);
                    }
                }
            }
        }

        boolean toDoDelete = true;
        if ((flags & flagRequireDirectory) != 0) {
            if (!file.isDirectory()) {
                // Without flagIgnoreFailure a non-directory ends in an IOException; with it the
                // entry is kept and the method returns normally.
                if ((flags & flagIgnoreFailure) == 0) {
                    throw new IOException(MessageFormat.format(JGitText.get().deleteFileFailed, file.getAbsolutePath()));
                }
                toDoDelete = false;
            }
        }

        if (toDoDelete) {
            IOException exception = null;
            final Path path = file.toPath();
            // Counts delete attempts for flagRetry; starting at 1 and stopping below 10 allows at
            // most 9 retries, each after a 100 ms pause.
            int retries = 1;
            while (true) {
                try {
                    Files.delete(path);
                    return;
                } catch (NoSuchFileException | FileNotFoundException e) {
                    // An entry that is already gone counts as done when flagIgnoreMissing or
                    // flagIgnoreFailure is set.
                    rethrowUnlessIgnored(file, e, flags, flagIgnoreMissing | flagIgnoreFailure);
                    return;
                } catch (final DirectoryNotEmptyException e) {
                    // don't loop on directories
                    rethrowUnlessIgnored(file, e, flags, flagIgnoreFailure);
                    // A non-empty directory is not retried; its error is suppressed only by
                    // flagIgnoreFailure.
                    return;
                } catch (IOException e) {
                    boolean addedWritePermission = false;
                    // A read-only entry is made writable once; when that succeeds the outer loop
                    // calls Files.delete again, and a further failure finds the entry writable and
                    // falls through to the retry path.
                    if (!file.canWrite()) {
                        addedWritePermission = file.setWritable(true);
                    }
                    if (!addedWritePermission) {
                        exception = e;
                    }

                    if (!addedWritePermission) {
                        if ((flags & flagRetry) != 0) {
                            while (retries < 10) {
                                try {
                                    Thread.sleep(100);
                                } catch (final InterruptedException e1) {
                                    // Ignore
                                }
                                try {
                                    // deleteIfExists treats an entry that vanished in the meantime
                                    // as success.
                                    Files.deleteIfExists(path);
                                    return;
                                } catch (final IOException e1) {
                                    exception = e1;
                                    retries++;
                                }
                            }
                        }

                        // After the retries, or at once without flagRetry, the last error is
                        // thrown unless flagIgnoreFailure is set.
                        rethrowUnlessIgnored(file, exception, flags, flagIgnoreFailure);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Reports true for a dangling symbolic link, since the link itself is tested.
     */
    public static boolean exists(File file) {
        return Files.exists(file.toPath(), LinkOption.NOFOLLOW_LINKS);
    }
}
