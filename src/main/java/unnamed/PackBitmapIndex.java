package unnamed;

import org.eclipse.jgit.util.io.SilentFileInputStream;

import org.eclipse.jgit.lib.AnyObjectId;
import com.googlecode.javaewah.EWAHCompressedBitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;

import org.eclipse.jgit.lib.ObjectId;

/**
 * Reads bitmap indexes for a {@link PackIndex}.
 * <p>
 * Each bitmap is held as an {@link EWAHCompressedBitmap}.
 */
public abstract class PackBitmapIndex {
	/**
	 * Open an existing pack bitmap index file, returning its representation.
	 *
	 * @param idxFile
	 *            the file that contains the index data.
	 * @param packIndex
	 *            the corresponding pack index implementation.
	 * @param lookupFactory
	 *            the corresponding lookup implementation.
	 * @return an instance of a new pack bitmap index.
	 * @throws IOException
	 *             when the file cannot be read; read failures are wrapped in
	 *             an exception naming the file.
	 */
	public static PackBitmapIndex open(File idxFile, PackIndex packIndex,
			PackIndexLookup lookupFactory) throws IOException {
		try (SilentFileInputStream f = new SilentFileInputStream(idxFile)) {
			try {
				return fromStream(f, packIndex, lookupFactory);
			} catch (IOException e) {
				throw new IOException(MessageFormat.format(
						StringConstants3.getInstance().bitmapIndexReadError,
						idxFile.getAbsolutePath()), e);
			}
		}
	}

	/**
	 * Open an existing pack bitmap index from a stream, returning its
	 * representation.
	 *
	 * @param stream
	 *            the input stream that contains the index data.
	 * @param packIndex
	 *            the corresponding pack index implementation.
	 * @param lookupFactory
	 *            the corresponding lookup implementation.
	 * @return an instance of a new pack bitmap index.
	 * @throws IOException
	 *             when the stream cannot be read.
	 */
	public static PackBitmapIndex fromStream(InputStream stream,
			PackIndex packIndex, PackIndexLookup lookupFactory)
			throws IOException {
		return new StreamPackBitmapIndex(stream, packIndex, lookupFactory);
	}

	public static final int FORMAT_VERSION = 1;

	public byte[] checksum;

	/**
	 * Obtain the total number of bitmaps.
	 *
	 * @return number of bitmaps in the index.
	 */
	public abstract int getBitmapCount();

	/**
	 * Looks up the index position of the given object.
	 *
	 * @param id
	 *            the object id.
	 * @return the position of the object in this index.
	 */
	public abstract int findOffset(AnyObjectId id);

	/**
	 * Obtain the object id at the given bit position.
	 *
	 * @param position position based on index.
	 * @return the object id at this position
	 * @throws IllegalArgumentException on invalid positions.
	 */
	public abstract ObjectId getObjectId(int position) throws IllegalArgumentException;

	/**
	 * Return the number of objects in this pack bitmap index.
	 *
	 * @return number of objects in this index.
	 */
	public abstract int getObjectCount();

	/**
	 * Translates a compressed bitmap into the bit positions of this index.
	 *
	 * @param source
	 *            compressed source bitmap.
	 * @param sourceMaxLength
	 *            the maximum bit length for the bitmap in the source index
	 * @return bitmap using this index as base.
	 */
	public abstract EWAHCompressedBitmap translateBitmap(
			EWAHCompressedBitmap source, int sourceMaxLength);

	/**
	 * Obtains a compressed bitmap from the index for the given object.
	 *
	 * @param objectId object id
	 * @return compressed bitmap for the object.
	 */
	public abstract EWAHCompressedBitmap findBitmap(AnyObjectId objectId);
}
