/*
 * Memory-limited bitmap cache that, when over its limit, evicts the largest bitmap rather than the
 * oldest. A side map records the byte size of each bitmap the cache accepts. put, remove and clear
 * keep that map in step with the base cache, and removeNext scans it for the biggest entry.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.memory.LimitedMemoryCache;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BitmapLruCache extends LimitedMemoryCache {
	private final Map<Bitmap, Integer> bitmapSizes = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

	public BitmapLruCache(int maxSize) {
		super(maxSize);
	}

	@Override
	public boolean put(String key, Bitmap value) {
		final boolean result = super.put(key, value);
		if (result) {
			// Sizes are recorded only for bitmaps the base cache accepted.
			bitmapSizes.put(value, getSize(value));
			return true;
		}
		return false;
	}

	@Override
	public void clear() {
		bitmapSizes.clear();
		super.clear();
	}

	@Override
	public Bitmap remove(String key) {
		// Looked up before removal, because afterwards the key no longer leads to the bitmap.
		final Bitmap value = super.get(key);
		if (value != null) {
			bitmapSizes.remove(value);
		}
		return super.remove(key);
	}

	@Override
	public int getSize(Bitmap value) {
		// For example 400 row bytes and 300 rows give 120000 bytes.
		return value.getRowBytes() * value.getHeight();
	}

	@Override
	public Reference<Bitmap> createReference(Bitmap value) {
		return new WeakReference<>(value);
	}

	@Override
	public Bitmap removeNext() {
		Bitmap largest = null;
		final Set<Map.Entry<Bitmap, Integer>> entries = this.bitmapSizes.entrySet();
		// Iterating a synchronized map's entry set needs its lock held by hand.
		synchronized (this.bitmapSizes) {
			Integer size = null;
			for (Map.Entry<Bitmap, Integer> entry : entries) {
				if (largest == null) {
					largest = entry.getKey();
					size = entry.getValue();
				} else {
					final Integer _size = entry.getValue();
					if (_size > size) {
						largest = entry.getKey();
						size = _size;
					}
				}
			}
		}
		// On an empty map largest stays null and this removal does nothing.
		this.bitmapSizes.remove(largest);
		return largest;
	}
}
