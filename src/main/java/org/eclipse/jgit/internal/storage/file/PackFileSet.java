/*
 * Lets pack writing reuse whole existing pack files. The named packs are looked up among the
 * repository's current packs on first use and cached. hasObject tells whether an object's stored
 * copy lies in one of them, getObjectCount adds up their objects, and writePacks copies each pack
 * unchanged to the output. The list constructor supplies the packs directly, so no lookup by name
 * is done.
 */
package org.eclipse.jgit.internal.storage.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import org.eclipse.jgit.internal.storage.pack.CachedPack;
import org.eclipse.jgit.internal.storage.pack.ObjectToPack;
import org.eclipse.jgit.internal.storage.pack.PackOutputStream;
import org.eclipse.jgit.internal.storage.pack.StoredObjectRepresentation;

/**
 * Reuse strategy that references only the listed packs.
 *
 */
public class PackFileSet extends CachedPack {
	private final ObjectDirectory repository;
	private final String[] packNames;
	/**
	 * Filled lazily by openPacks, or at once by the list constructor.
	 */
	private PackFile[] packs;

	public PackFileSet(ObjectDirectory repository, List<String> packNames) {
		this.repository = repository;
		this.packNames = packNames.toArray(new String[0]);
	}

	private String packFilePath(String pack) {
		final File pd = repository.getPackDirectory();
		return new File(pd, "pack-" + pack + ".pack").getPath();
	}

	/**
	 * packs is assigned only after every name has resolved, so a missing pack leaves it null and
	 * the next call searches again.
	 */
	private PackFile[] openPacks() throws FileNotFoundException {
		if (packs == null) {
			PackFile[] p = new PackFile[packNames.length];
			for (int i = 0; i < packNames.length; i++) {
				p[i] = findPack(packNames[i]);
			}
			packs = p;
		}
		return packs;
	}

	/**
	 * Linear scan by pack name. The exception message carries the expected pack-<name>.pack path
	 * inside the pack directory.
	 */
	private PackFile findPack(final String pack) throws FileNotFoundException {
		for (PackFile p : repository.getPacks()) {
			if (pack.equals(p.getPackName()))
				return p;
		}
		throw new FileNotFoundException(packFilePath(pack));
	}

	@Override
	public boolean hasObject(ObjectToPack object, StoredObjectRepresentation reader) {
		try {
			LocalObjectRepresentation os = (LocalObjectRepresentation) reader;
			// Compares by identity, so the representation must point at the same PackFile instance
			// held here.
			for (PackFile pack : openPacks())
				if (os.pack == pack)
					return true;
		} catch (FileNotFoundException e) {
			// missing pack file does not allow reuse
		}
		return false;
	}

	@Override
	public long getObjectCount() throws IOException {
		// For packs of 100 and 250 objects the result is 350; an empty set gives 0.
		long size = 0;
		for (PackFile pack : openPacks())
			size += pack.getObjectCount();
		return size;
	}

	public void writePacks(PackOutputStream out, WindowCursor reader) throws IOException {
		for (PackFile pack : openPacks()) {
			pack.copyPackAsIs(out, reader);
		}
	}

	/**
	 * The repository and names stay null; openPacks never reads them because packs is already
	 * non-null.
	 */
	public PackFileSet(List<PackFile> packs) {
		this.repository = null;
		this.packNames = null;
		this.packs = packs.toArray(new PackFile[0]);
	}
}
