package unnamed;

import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.internal.storage.file.PackFile;
import org.eclipse.jgit.internal.storage.file.ObjectDirectory;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import org.eclipse.jgit.internal.storage.pack.ObjectToPack;

/**
 * Reuse strategy that references only the listed packs.
 *
 */
public class PackFileSet extends ObjectReuseStrategy {
	private final ObjectDirectory repository;
	private final String[] packNames;
	private PackFile[] packs;

	public PackFileSet(ObjectDirectory repository, List<String> packNames) {
		this.repository = repository;
		this.packNames = packNames.toArray(new String[0]);
	}

	private String packFilePath(String pack) {
		final File pd = repository.getPackDirectory();
		return new File(pd, "pack-" + pack + ".pack").getPath();
	}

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

	private PackFile findPack(final String pack) throws FileNotFoundException {
		for (PackFile p : repository.getPacks()) {
			if (pack.equals(p.getPackName()))
				return p;
		}
		throw new FileNotFoundException(packFilePath(pack));
	}

	@Override
	public boolean canReuseObject(ObjectToPack object, ObjectReader reader) {
		try {
			PackReader os = (PackReader) reader;
			for (PackFile pack : openPacks())
				if (os.pack == pack)
					return true;
		} catch (FileNotFoundException e) {
			// missing pack file does not allow reuse
		}
		return false;
	}

	@Override
	public long getPackedSize() throws IOException {
		long size = 0;
		for (PackFile pack : openPacks())
			size += pack.getSize();
		return size;
	}

	public void writePacks(PackObjectOutputStream out, PackObjectReader reader) throws IOException {
		for (PackFile pack : openPacks()) {
			pack.writeTo(out, reader);
		}
	}

	public PackFileSet(List<PackFile> packs) {
		this.repository = null;
		this.packNames = null;
		this.packs = packs.toArray(new PackFile[0]);
	}
}
