/*
 * Presents a sequence of child timelines as a single timeline. Each child's window and period
 * indices are shifted by per-child offsets that a subclass supplies, and uids are wrapped as pairs
 * of child uid and inner uid. Lookups map a concatenated index to a child, ask that child with the
 * local index, then shift the result back. Navigation first tries within the current child, then
 * moves across children in list order or in the shuffle order, skipping empty children. An atomic
 * instance ignores shuffle mode and wraps at the concatenated level.
 */
package unnamed;

import android.util.Pair;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.util.Assertions;

/**
 * Concatenates the timelines of several children into one.
 */
public abstract class ConcatenatedTimeline extends Timeline {

	/**
	 * When true, navigation ignores shuffle mode and promotes repeat mode 1 to 2, so the children
	 * are stepped through as one block.
	 */
	private final boolean isAtomic;
	private final ShuffleOrder shuffleOrder;
	/**
	 * Child count, read from the shuffle order, so the shuffle order must span exactly the
	 * children.
	 */
	private final int length;

	public ConcatenatedTimeline(boolean isAtomic, ShuffleOrder shuffleOrder) {
		this.isAtomic = isAtomic;
		this.shuffleOrder = shuffleOrder;
		this.length = shuffleOrder.getLength();
	}

	/**
	 * Pairs two uids; getChildUid and getChildPeriodUid read them back and throw
	 * ClassCastException on anything that is not a Pair.
	 */
	public static Object concatenateUids(Object childTimelineUid, Object childPeriodOrWindowUid) {
		return Pair.create(childTimelineUid, childPeriodOrWindowUid);
	}

	/**
	 * In list order this returns -1 before the first child; with shuffle on, the shuffle order's
	 * result is used unchanged.
	 */
	private int getPreviousChildIndex(int childIndex, boolean shuffleModeEnabled) {
		return shuffleModeEnabled ? shuffleOrder.getPreviousIndex(childIndex) : childIndex > 0 ? childIndex - 1 : -1;
	}

	public static Object getChildUid(Object concatenatedUid) {
		return ((Pair) concatenatedUid).first;
	}

	/**
	 * In list order this returns -1 after the last child, index length - 1.
	 */
	private int getNextChildIndex(int childIndex, boolean shuffleModeEnabled) {
		return shuffleModeEnabled ? shuffleOrder.getNextIndex(childIndex) : childIndex < length - 1 ? childIndex + 1 : -1;
	}

	public static Object getChildPeriodUid(Object concatenatedUid) {
		return ((Pair) concatenatedUid).second;
	}

	@Override
	public final Timeline.Period getPeriodByUid(Object periodUid, Timeline.Period period) {
		// Example: uid (childUid, p) names a child at index 2 whose first window is 5; if the
		// child reports windowIndex 1 for p, the result carries windowIndex 6.
		Object childUid = getChildUid(periodUid);
		Object childPeriodUid = getChildPeriodUid(periodUid);
		int childIndex = getChildIndexByChildUid(childUid);
		int firstWindowIndexInChild = getFirstWindowIndexByChildIndex(childIndex);

		getTimelineByChildIndex(childIndex).getPeriodByUid(childPeriodUid, period);
		period.windowIndex = period.windowIndex + firstWindowIndexInChild;
		// The child wrote its own period uid; the concatenated one is restored so callers can look
		// the period up again.
		period.uid = periodUid;

		return period;
	}

	@Override
	public int getFirstWindowIndex(boolean shuffleModeEnabled) {
		// Checked first because the loop below would otherwise ask for child 0 of an empty list.
		if (length == 0) {
			return -1;
		} else {
			if (isAtomic) {
				shuffleModeEnabled = false;
			}

			int firstWindowIndex = shuffleModeEnabled ? shuffleOrder.getFirstIndex() : 0;
			// The variable holds a child index here; empty children are skipped until one with
			// windows is found, or -1 is returned if none has any.
			while (getTimelineByChildIndex(firstWindowIndex).isEmpty()) {
				firstWindowIndex = getNextChildIndex(firstWindowIndex, shuffleModeEnabled);
				if (firstWindowIndex == -1) {
					return -1;
				}
			}
			return getFirstWindowIndexByChildIndex(firstWindowIndex) + getTimelineByChildIndex(firstWindowIndex).getFirstWindowIndex(shuffleModeEnabled);
		}
	}

	/**
	 * Returns a concatenated uid for the period uid of a child timeline.
	 */
	@Override
	public final Object getUidOfPeriod(int periodIndex) {
		// Example: period 7 in a child whose periods start at 5 is the child's period 2; its uid
		// is then paired with the child's uid.
		int childIndex = getChildIndexByPeriodIndex(periodIndex);
		int firstPeriodIndexInChild = getFirstPeriodIndexByChildIndex(childIndex);
		Object periodUidInChild = getTimelineByChildIndex(childIndex).getUidOfPeriod(periodIndex - firstPeriodIndexInChild);
		return concatenateUids(getUidOfChild(childIndex), periodUidInChild);
	}

	@Override
	public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
		if (isAtomic) {
			if (repeatMode == 1) {
				repeatMode = 2;
			}
			shuffleModeEnabled = false;
		}
		int childIndex = getChildIndexByWindowIndex(windowIndex);
		int firstWindowIndexInChild = getFirstWindowIndexByChildIndex(childIndex);
		// Repeat mode 2 is passed to the child as 0 so the child returns -1 at its end instead of
		// wrapping within itself; wrapping to the start is done below across all children. Other
		// modes pass through unchanged.
		int nextWindowIndexInChild = getTimelineByChildIndex(childIndex).getNextWindowIndex(
				windowIndex - firstWindowIndexInChild,
				repeatMode == 2 ? 0 : repeatMode,
				shuffleModeEnabled);
		if (nextWindowIndexInChild != -1) {
			return firstWindowIndexInChild + nextWindowIndexInChild;
		}

		// The child is exhausted, so this steps to the next non-empty child and enters at its
		// first window. Example: child 0 holds windows 0-2, child 1 is empty and child 2 starts at
		// 3; from window 2 the result is 3 plus child 2's first local window.
		int nextChildIndex = getNextChildIndex(childIndex, shuffleModeEnabled);
		while (nextChildIndex != -1 && getTimelineByChildIndex(nextChildIndex).isEmpty()) {
			nextChildIndex = getNextChildIndex(nextChildIndex, shuffleModeEnabled);
		}
		if (nextChildIndex != -1) {
			return getFirstWindowIndexByChildIndex(nextChildIndex)
					+ getTimelineByChildIndex(nextChildIndex).getFirstWindowIndex(shuffleModeEnabled);
		}

		// With no later child, mode 2 wraps to the first window of the whole timeline; otherwise
		// the end is reported with -1.
		if (repeatMode == 2) {
			return getFirstWindowIndex(shuffleModeEnabled);
		}
		return -1;
	}

	@Override
	public final Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
		int childIndex = getChildIndexByPeriodIndex(periodIndex);
		int firstWindowIndexInChild = getFirstWindowIndexByChildIndex(childIndex);
		int firstPeriodIndexInChild = getFirstPeriodIndexByChildIndex(childIndex);

		// The child fills period with local values; windowIndex is then shifted into concatenated
		// numbering.
		getTimelineByChildIndex(childIndex).getPeriod(periodIndex - firstPeriodIndexInChild, period, setIds);
		period.windowIndex = period.windowIndex + firstWindowIndexInChild;
		if (setIds) {
			// With setIds the child must supply a uid, and checkNotNull throws otherwise. Without
			// setIds the uid field is left as the child set it.
			period.uid = concatenateUids(getUidOfChild(childIndex), Assertions.checkNotNull(period.uid));
		}
		return period;
	}

	@Override
	public final Timeline.Window getWindow(
			int windowIndex,
			Timeline.Window window,
			long defaultPositionProjectionUs) {
		int childIndex = getChildIndexByWindowIndex(windowIndex);
		int firstWindowIndexInChild = getFirstWindowIndexByChildIndex(childIndex);
		int firstPeriodIndexInChild = getFirstPeriodIndexByChildIndex(childIndex);
		getTimelineByChildIndex(childIndex).getWindow(
				windowIndex - firstWindowIndexInChild, window, defaultPositionProjectionUs);
		Object childUid = getUidOfChild(childIndex);
		// A child whose window carries SINGLE_WINDOW_UID is identified by the child uid alone;
		// other window uids are paired with the child uid.
		window.uid = Timeline.Window.SINGLE_WINDOW_UID.equals(window.uid) ? childUid : concatenateUids(childUid, window.uid);
		// Period bounds move by the child's first period index, so local periods 0-1 in a child
		// starting at period 4 become 4-5.
		window.firstPeriodIndex = window.firstPeriodIndex + firstPeriodIndexInChild;
		window.lastPeriodIndex = window.lastPeriodIndex + firstPeriodIndexInChild;
		return window;
	}

	@Override
	public int getLastWindowIndex(boolean shuffleModeEnabled) {
		// Mirrors getFirstWindowIndex, starting from the last child and walking backwards past
		// empty children.
		if (length == 0) {
			return -1;
		} else {
			if (isAtomic) {
				shuffleModeEnabled = false;
			}

			int lastWindowIndex = shuffleModeEnabled ? shuffleOrder.getLastIndex() : length - 1;
			while (getTimelineByChildIndex(lastWindowIndex).isEmpty()) {
				lastWindowIndex = getPreviousChildIndex(lastWindowIndex, shuffleModeEnabled);
				if (lastWindowIndex == -1) {
					return -1;
				}
			}
			return getFirstWindowIndexByChildIndex(lastWindowIndex) + getTimelineByChildIndex(lastWindowIndex).getLastWindowIndex(shuffleModeEnabled);
		}
	}

	@Override
	public final int getIndexOfPeriod(Object uid) {
		// Rejected early because getChildUid would throw on a uid that is not a Pair.
		if (!(uid instanceof Pair)) {
			return -1;
		}
		Object childUid = getChildUid(uid);
		Object periodUid = getChildPeriodUid(uid);
		int childIndex = getChildIndexByChildUid(childUid);
		if (childIndex == -1) {
			return -1;
		}
		int periodIndexInChild = getTimelineByChildIndex(childIndex).getIndexOfPeriod(periodUid);
		// Returns -1 if the child does not know the period; otherwise the local index is shifted
		// by the child's first period index.
		return periodIndexInChild == -1
				? -1
				: getFirstPeriodIndexByChildIndex(childIndex) + periodIndexInChild;
	}

	@Override
	public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
		if (isAtomic) {
			if (repeatMode == 1) {
				repeatMode = 2;
			}
			shuffleModeEnabled = false;
		}
		// The same repeat and shuffle adjustments as getNextWindowIndex apply, but the walk goes
		// backwards.
		int childIndex = getChildIndexByWindowIndex(windowIndex);
		int firstWindowIndexInChild = getFirstWindowIndexByChildIndex(childIndex);
		int previousWindowIndexInChild =
				getTimelineByChildIndex(childIndex)
						.getPreviousWindowIndex(
								windowIndex - firstWindowIndexInChild,
								repeatMode == 2 ? 0 : repeatMode,
								shuffleModeEnabled);
		if (previousWindowIndexInChild != -1) {
			return firstWindowIndexInChild + previousWindowIndexInChild;
		}

		// Despite its name the variable walks to earlier children; entry is at the last window of
		// the first non-empty one found.
		int nextChildIndex = getPreviousChildIndex(childIndex, shuffleModeEnabled);
		while (nextChildIndex != -1 && getTimelineByChildIndex(nextChildIndex).isEmpty()) {
			nextChildIndex = getPreviousChildIndex(nextChildIndex, shuffleModeEnabled);
		}
		if (nextChildIndex != -1) {
			return getFirstWindowIndexByChildIndex(nextChildIndex)
					+ getTimelineByChildIndex(nextChildIndex).getLastWindowIndex(shuffleModeEnabled);
		}

		// At the start, mode 2 wraps to the last window of the whole timeline.
		if (repeatMode == 2) {
			return getLastWindowIndex(shuffleModeEnabled);
		}
		return -1;
	}

	/**
	 * Returns the child timeline for the timeline at {@code childIndex}.
	 */
	public abstract Timeline getTimelineByChildIndex(int childIndex);

	/**
	 * Returns the index which can be used to retrieve the child timeline from {@link
	 * #getTimelineByChildIndex(int)}, given the uid of the child timeline.
	 *
	 * @param childUid The uid of the child timeline.
	 * @return The index of the child timeline or -1 if the child timeline wasn't found.
	 */
	public abstract int getChildIndexByChildUid(Object childUid);

	/**
	 * Returns the uid of the child timeline with the given index.
	 *
	 * @param childIndex The child index.
	 * @return The uid of the child at the index.
	 */
	public abstract Object getUidOfChild(int childIndex);

	/**
	 * Returns the index of the first window belonging to the timeline at {@code childIndex} in the
	 * concatenated timeline.
	 */
	public abstract int getFirstWindowIndexByChildIndex(int childIndex);

	/**
	 * Returns the index of the first period belonging to the timeline at {@code childIndex} in the
	 * concatenated timeline.
	 */
	public abstract int getFirstPeriodIndexByChildIndex(int childIndex);

	/**
	 * Returns the index of the timeline at {@code periodIndex} in the concatenated timeline.
	 */
	public abstract int getChildIndexByPeriodIndex(int periodIndex);

	/**
	 * Returns the index of the timeline at {@code windowIndex} in the concatenated timeline.
	 */
	public abstract int getChildIndexByWindowIndex(int windowIndex);

}
