/*
 * Guards updates to a target file with a sibling ".lock" file. tryLock creates the lock file
 * atomically and opens outputStream on it. New content is written through writeBytes, writeId or
 * openOutputStream, optionally after copyFromTarget seeds it with the old content. commit then
 * renames the lock file over the target. The fields outputStream, haveLock and lockHandle carry
 * this state across calls: writes need an open stream, commit needs it closed, and the failure
 * paths call releaseQuietly to close the stream, delete the lock file and drop the handle.
 */
package unnamed;

import org.eclipse.jgit.util.FS;
import org.eclipse.jgit.util.FileUtils;

import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import org.eclipse.jgit.internal.storage.file.FileSnapshot;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.FileTime;
import java.text.MessageFormat;
import java.time.Instant;
import java.util.concurrent.TimeUnit;

import org.eclipse.jgit.lib.ObjectId;

public class LockFile {

	private static final Logger LOG = LoggerFactory.getLogger(LockFile.class);

	/**
	 * Accepts only names not ending in ".lock", so directory listings skip lock files.
	 */
	public static final FilenameFilter LOCK_FILTER = (File dir, String name)
			-> !name.endsWith(".lock");

	private final File targetFile;

	private final File lockFile;

	/**
	 * Set by a successful tryLock and cleared when the content stream is closed or the lock is
	 * released; commit refuses to run while it is still set.
	 */
	public FileOutputStream outputStream;

	private FS.LockToken lockHandle;

	/**
	 * Set only when tryLock created the file itself, so releaseQuietly deletes the lock file only
	 * while this is true.
	 */
	private boolean haveLock;

	/**
	 * Saved only when validateOnOpen is set at commit or refreshState time; until then
	 * getModifiedTime and getLockAge have no snapshot to read.
	 */
	private FileSnapshot lockInfo;

	private boolean validateOnOpen;

	public boolean useNio;

	private void closeLockHandle() {
		if (lockHandle != null) {
			lockHandle.close();
			lockHandle = null;
		}
	}

	private void loadState() {
		if (validateOnOpen) {
			lockInfo = FileSnapshot.save(lockFile);
		}
	}

	/**
	 * Delete errors are ignored and the answer is whether the lock file is gone afterwards, so an
	 * absent lock file also gives true.
	 */
	public static boolean tryUnlock(File file) {
		LockFile lock = new LockFile(file);
		try {
			FileUtils.delete(lock.lockFile, 6);
		} catch (IOException e) {
		}
		return !lock.lockFile.exists();
	}

	/**
	 * For a target /repo/HEAD this gives /repo/HEAD.lock.
	 */
	public static File lockFileFor(File target) {
		return new File(target.getParentFile(),
				target.getName() + ".lock");
	}

	public LockFile(File file) {
		targetFile = file;
		lockFile = lockFileFor(file);
	}

	public boolean tryLock() throws IOException {
		FileUtils.mkdirs(lockFile.getParentFile(), true);
		try {
			lockHandle = FS.DETECTED.createNewFileAtomic(lockFile);
		} catch (IOException e) {
			LOG.error(StringConstants3.getInstance().lockAcquireFailed,
					lockFile, e);
			throw e;
		}
		// isCreated is false when the lock file already existed; then only the handle is closed
		// and false is returned, leaving the existing file untouched.
		if (lockHandle.isCreated()) {
			haveLock = true;
			try {
				// If the stream cannot be opened, the just-created lock file is deleted before the
				// error is rethrown.
				outputStream = new FileOutputStream(lockFile);
			} catch (IOException ioe) {
				releaseQuietly();
				throw ioe;
			}
		} else {
			closeLockHandle();
		}
		return haveLock;
	}

	public Instant getModifiedTime() {
		return lockInfo.lastModifiedInstant();
	}

	/**
	 * Also releases the lock, so a write after the content was already closed both fails and
	 * abandons the lock.
	 */
	public void ensureLocked() {
		if (outputStream == null) {
			releaseQuietly();
			throw new IllegalStateException(MessageFormat.format(
					StringConstants3.getInstance().lockNotHeld, targetFile));
		}
	}

	public void setValidateOnOpen(boolean on) {
		validateOnOpen = on;
	}

	public void setCheckOnOpen(boolean on) {
		setValidateOnOpen(on);
	}

	public void setUseNio(boolean on) {
		useNio = on;
	}

	public void writeId(ObjectId id) throws IOException {
		// 40 hex characters of the id plus a trailing newline make 41 bytes.
		final byte[] buf = new byte[41];
		id.copyTo(buf, 0);
		buf[40] = '\n';
		writeBytes(buf);
	}

	public boolean tryLockAndLoad() throws IOException {
		if (!tryLock()) {
			return false;
		}
		copyFromTarget();
		return true;
	}

	/**
	 * Writes the whole content and closes the stream, so it works once per lock; after it, commit
	 * finds outputStream null as required.
	 */
	public void writeBytes(byte[] b) throws IOException {
		ensureLocked();
		boolean success = false;
		try {
			if (useNio) {
				FileChannel fc = outputStream.getChannel();
				ByteBuffer buf = ByteBuffer.wrap(b);
				// FileChannel.write may write only part of the buffer, so it repeats until nothing
				// remains; force(true) flushes to disk before close.
				while (0 < buf.remaining()) {
					fc.write(buf);
				}
				fc.force(true);
			} else {
				outputStream.write(b);
			}
			outputStream.close();
			outputStream = null;
			success = true;
		} finally {
			if (!success) {
				releaseQuietly();
			}
		}
	}

	@Override
	public String toString() {
		return "LockFile[" + lockFile + ", haveLck=" + haveLock + "]";
	}

	/**
	 * Can run more than once: each step checks its state first, and errors are logged, not thrown.
	 */
	public void releaseQuietly() {
		if (outputStream != null) {
			try {
				outputStream.close();
			} catch (IOException ioe) {
				LOG.error(MessageFormat.format(
						StringConstants3.getInstance().lockReleaseFailed,
						lockFile), ioe);
			}
			outputStream = null;
		}
		if (haveLock) {
			haveLock = false;
			try {
				FileUtils.delete(lockFile, 2);
			} catch (IOException ioe) {
				LOG.error(MessageFormat.format(
						StringConstants3.getInstance().lockReleaseFailed,
						lockFile), ioe);
			}
			finally {
				closeLockHandle();
			}
		}
	}

	/**
	 * Needs the open stream from tryLock, so it must run before the content is written and closed.
	 */
	public void copyFromTarget() throws IOException {
		ensureLocked();
		try (FileInputStream fileInputStream = new FileInputStream(targetFile)) {
			if (useNio) {
				FileChannel in = fileInputStream.getChannel();
				long pos = 0;
				long size = in.size();
				// transferFrom may move fewer bytes than asked, so pos advances by each returned
				// count until size is reached.
				while (pos < size) {
					pos += outputStream.getChannel().transferFrom(in, pos,
							size - pos);
				}
			} else {
				int size;
				byte[] buf = new byte[2048];
				while ((size = fileInputStream.read(buf)) >= 0) {
					outputStream.write(buf, 0, size);
				}
			}
		} catch (FileNotFoundException fnfe) {
			// A target that exists but cannot be opened is a real failure; only a missing target
			// counts as empty content.
			if (targetFile.exists()) {
				releaseQuietly();
				throw fnfe;
			}
			// Don't worry about a file that doesn't exist yet, it
			// conceptually has no current content to copy.
		} catch (IOException | RuntimeException | Error ioe) {
			releaseQuietly();
			throw ioe;
		}
	}

	public FileSnapshot getLockInfo() {
		return lockInfo;
	}

	/**
	 * An open stream means the content was never finished, so the lock is dropped and
	 * IllegalStateException thrown.
	 */
	public boolean commit() {
		if (outputStream != null) {
			releaseQuietly();
			throw new IllegalStateException(MessageFormat.format(
					StringConstants3.getInstance().lockAlreadyHeld,
					targetFile));
		}
		loadState();

		try {
			// After a successful rename the lock file is gone, so haveLock is cleared without
			// deleting; a failed rename releases the lock and returns false.
			FileUtils.rename(lockFile, targetFile,
					StandardCopyOption.ATOMIC_MOVE);
			haveLock = false;
			closeLockHandle();
			return true;
		} catch (IOException ioe) {
			releaseQuietly();
			return false;
		}
	}

	public void refreshState() {
		loadState();
	}

	/**
	 * Touches the lock file once per filesystem timestamp step until its snapshot differs from the
	 * target's; if setting the time fails it waits until the lock snapshot is no longer racy.
	 */
	public void keepAlive() throws InterruptedException {
		FileSnapshot target = FileSnapshot.save(targetFile);
		FileSnapshot lock = FileSnapshot.save(lockFile);
		long granularity = FS.getFileStoreAttributes(lockFile.toPath())
				.getFsTimestampResolution().toNanos();
		while (target.equals(lock)) {
			TimeUnit.NANOSECONDS.sleep(granularity);
			try {
				Files.setLastModifiedTime(lockFile.toPath(),
						FileTime.from(Instant.now()));
			} catch (IOException e) {
				lock.waitUntilNotRacy();
			}
			lock = FileSnapshot.save(lockFile);
		}
	}

	@Deprecated
	public long getLockAge() {
		return lockInfo.lastModified();
	}

	/**
	 * The wrapper's close forces the channel when NIO is on, then clears outputStream so commit
	 * can proceed, releasing the lock if closing fails.
	 */
	public OutputStream openOutputStream() {
		ensureLocked();
		final OutputStream out;
		if (useNio) {
			out = Channels.newOutputStream(outputStream.getChannel());
		} else {
			out = outputStream;
		}
		return new OutputStream() {
			@Override
			public void close() throws IOException {
				try {
					if (useNio) {
						outputStream.getChannel().force(true);
					}
					out.close();
					outputStream = null;
				} catch (IOException | RuntimeException | Error e) {
					releaseQuietly();
					throw e;
				}
			}

			@Override
			public void write(byte[] buf, int pos, int cnt)
					throws IOException {
				out.write(buf, pos, cnt);
			}

			@Override
			public void write(byte[] buf) throws IOException {
				out.write(buf);
			}

			@Override public void write(int b) throws IOException {
				out.write(b);
			}
		};
	}
}
