package org.eclipse.jgit.internal.storage.file;

import org.eclipse.jgit.lib.AnyObjectId;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.eclipse.jgit.lib.ObjectId;

public class PackFileSnapshot2 extends FileSnapshot {
	private static final ObjectId zeroId = ObjectId.zeroId();

	private AnyObjectId checksum = zeroId;

	private boolean modified;

	/**
	 * File attributes for a given file path.
	 *
	 * @param file the pack file
	 */
	public PackFileSnapshot2(File file) {
		super(file);
	}

	// Reads the 20-byte checksum stored at the end of the pack file
	private AnyObjectId readChecksum(File pack) {
		try (RandomAccessFile fd = new RandomAccessFile(pack, "r")) {
			fd.seek(fd.length() - 20);
			byte[] buf = new byte[20];
			fd.readFully(buf, 0, 20);
			return ObjectId.fromRaw(buf);
		} catch (IOException e) {
			return zeroId;
		}
	}

	public static PackFileSnapshot2 create(File file) {
		return new PackFileSnapshot2(file);
	}

	public boolean refreshModified(File packFile) {
		return modified = checksum != zeroId && !checksum.equals(readChecksum(packFile));
	}

	@Override
	public String toString() {
		return "PackFileSnapshot [checksum=" + checksum + ", " + super.toString() + "]";
	}

	public void setChecksum(AnyObjectId checksum) {
		this.checksum = checksum;
	}

	@Override
	public boolean isModified(File path) {
		if (!super.isModified(path))
			return false;
		boolean sizeChanged = wasSizeChanged() || wasFileKeyChanged() || !wasLastModifiedRacilyClean();
		if (sizeChanged)
			return true;
		// Compare the stored checksum with the one at the end of the pack file
		return refreshModified(path);
	}

	public boolean getModified() {
		return modified;
	}
}
