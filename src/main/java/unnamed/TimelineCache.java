/*
 * Keeps one TimestampAdjuster for each discontinuity sequence number. Each is created on first
 * request and reused afterwards, until clear drops them all.
 */
package unnamed;

import android.util.SparseArray;

public final class TimelineCache
{
	private final SparseArray<TimestampAdjuster> timelines = new SparseArray<>();

	public TimelineCache()
	{
	}

	public TimestampAdjuster getTimeline(int discontinuitySequence)
	{
		// SparseArray returns null for an absent key, and that null triggers creation.
		TimestampAdjuster timeline = timelines.get(discontinuitySequence);
		if (timeline == null)
		{
			// Long.MAX_VALUE - 1
			timeline = new TimestampAdjuster(0x7ffffffffffffffeL);
			// Storing the new adjuster makes later calls with this number return the same
			// instance.
			timelines.put(discontinuitySequence, timeline);
		}
		return timeline;
	}

	public void clear()
	{
		// After clearing, the next request for any number builds a fresh adjuster.
		timelines.clear();
	}
}
