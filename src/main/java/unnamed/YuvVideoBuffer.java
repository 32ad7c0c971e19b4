/*
 * Holds one decoded video frame as three planes sliced from a single direct buffer, plus optional
 * supplemental bytes. configurePlanes sizes or reuses that buffer from the dimensions and strides,
 * setFrameData records timing and copies side data, and release returns the object to its owner
 * for reuse.
 */
package unnamed;
import com.google.android.exoplayer2.decoder.OutputBuffer;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

import java.nio.ByteBuffer;

public class YuvVideoBuffer extends OutputBuffer
{
	public static final int COLORSPACE_UNKNOWN = 0;
	public static final int COLORSPACE_BT601 = 1;
	public static final int COLORSPACE_BT709 = 2;
	public static final int COLORSPACE_BT2020 = 3;
	private final OutputBuffer.Owner<YuvVideoBuffer> owner;
	@Nullable
	public ByteBuffer[] planes;
	@Nullable
	public int[] strides;
	@Nullable
	public ByteBuffer dataBuffer;
	@Nullable
	public Format format;
	@Nullable
	public ByteBuffer supplementalBuffer;
	public int width;
	public int height;
	public int colorspace;
	public int extraFlags;
	public int mode;
	
	public YuvVideoBuffer(OutputBuffer.Owner<YuvVideoBuffer> owner)
	{
		super();
		this.owner = owner;
	}
	
	// True when both values are non-negative and their product fits in an int.
	private static boolean isProductInRange(int a, int b)
	{
		return a >= 0 && b >= 0 && (b <= 0 || a < Integer.MAX_VALUE / b);
	}

	@Override
	public void release()
	{
		owner.releaseOutputBuffer(this);
	}
	
	public void setDimensions(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	/**
	 * Records width, height and colorspace before any check, so these stay updated even when it
	 * returns false on sizes that overflow an int.
	 */
	public boolean configurePlanes(int width, int height, int yStride, int uvStride, int colorspace)
	{
		this.width = width;
		this.height = height;
		this.colorspace = colorspace;
		// Chroma rows round up: height 5 with yStride 8 and uvStride 4 gives 3 rows, a 40-byte Y
		// plane, 12-byte U and V planes and 64 bytes in total.
		int uvRows = (int)(((long)height + 1L) / 2L);
		if (isProductInRange(yStride, height) && isProductInRange(uvStride, uvRows))
		{
			int yNumPixels = yStride * height;
			int uvNumPixels = uvStride * uvRows;
			int totalBytes = yNumPixels + uvNumPixels * 2;
			if (isProductInRange(uvNumPixels, 2) && totalBytes >= yNumPixels)
			{
				// An existing buffer that is large enough is reused, with only its limit set to
				// the new size, which avoids a new allocation per frame.
				if (dataBuffer == null || dataBuffer.capacity() < totalBytes)
				{
					dataBuffer = ByteBuffer.allocateDirect(totalBytes);
				}
				else
				{
					dataBuffer.position(0);
					dataBuffer.limit(totalBytes);
				}
				
				if (planes == null)
				{
					this.planes = new ByteBuffer[3];
				}
				
				ByteBuffer data = dataBuffer;
				
				// The slices share memory with dataBuffer, so writes to a plane land in the shared
				// buffer; each slice starts at the current position and is limited to its plane
				// size.
				planes[0] = data.slice();
				planes[0].limit(yNumPixels);
				data.position(yNumPixels);
				planes[1] = data.slice();
				planes[1].limit(uvNumPixels);
				data.position(yNumPixels + uvNumPixels);
				planes[2] = data.slice();
				planes[2].limit(uvNumPixels);
				
				if (strides == null)
				{
					strides = new int[3];
				}
				
				strides[0] = yStride;
				strides[1] = uvStride;
				strides[2] = uvStride;
				
				return true;
			}
			return false;
		}
		return false;
	}

	public void setFrameData(long timeUs, int mode, @Nullable ByteBuffer supplementalData)
	{
		this.timeUs = timeUs;
		this.mode = mode;
		if (supplementalData != null && supplementalData.hasRemaining())
		{
			// Marks the buffer as carrying supplemental data.
			addFlag(268435456);
			// Sizes the copy by the source limit, copies from the source's current position, then
			// resets that position to 0.
			int size = supplementalData.limit();
			if (supplementalBuffer == null || supplementalBuffer.capacity() < size)
			{
				supplementalBuffer = ByteBuffer.allocate(size);
			}
			else
			{
				supplementalBuffer.clear();
			}
			
			supplementalBuffer.put(supplementalData);
			supplementalBuffer.flip();
			supplementalData.position(0);
		}
		else
		{
			supplementalBuffer = null;
		}
	}
}
