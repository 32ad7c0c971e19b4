/*
 * Holds one track's per-sample offsets, sizes, timestamps and flags as arrays indexed by sample
 * number. It answers seek lookups by finding the nearest sync sample before or after a time, where
 * a sync sample has the lowest flag bit set. The constructor checks that the four arrays have
 * equal length, so every index below sampleCount is valid in all of them.
 */
package unnamed;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.extractor.mp4.Track;

public final class TrackSampleTable {
   public final Track track;
   public final int sampleCount;
   public final long[] offsets;
   public final int[] sizes;
   public final int maximumSize;
   public final long[] timestampsUs;
   public final int[] flags;
   public final long durationUs;

   public TrackSampleTable(Track track, long[] offsets, int[] sizes, int maximumSize, long[] timestampsUs, int[] flags, long durationUs) {
      Assertions.checkArgument(sizes.length == timestampsUs.length);
      Assertions.checkArgument(offsets.length == timestampsUs.length);
      Assertions.checkArgument(flags.length == timestampsUs.length);
      this.track = track;
      this.offsets = offsets;
      this.sizes = sizes;
      this.maximumSize = maximumSize;
      this.timestampsUs = timestampsUs;
      this.flags = flags;
      this.durationUs = durationUs;
      this.sampleCount = offsets.length;
      // This changes the caller's own flags array, since the array is stored and not copied; an
      // empty table skips the step, which would otherwise use index -1.
      if (flags.length > 0) {
         // Mark the final sample
         flags[flags.length - 1] |= 536870912;
      }
   }

   public int getPreviousSyncSampleIndex(long timeUs) {
      // Gives the index of the latest timestamp at or before timeUs, or -1 if every timestamp is
      // later, then walks back to a sync sample. Example: with timestamps 0, 33, 66, 100 and sync
      // samples at 0 and 3, timeUs 70 gives 2, then 1, and 0 is returned.
      int sampleIndex = Util.binarySearchFloor(this.timestampsUs, timeUs, true, false);

      while (sampleIndex >= 0) {
         if ((this.flags[sampleIndex] & 1) != 0) {
            return sampleIndex;
         }

         sampleIndex--;
      }

      return -1;
   }

   public int getNextSyncSampleIndex(long timeUs) {
      // Gives the index of the earliest timestamp at or after timeUs, or timestampsUs.length if
      // there is none, then walks forward. In the same table, timeUs 70 gives 3, which is a sync
      // sample; timeUs 120 gives 4, so the method returns -1.
      int sampleIndex = Util.binarySearchCeil(this.timestampsUs, timeUs, true, false);

      while (sampleIndex < this.timestampsUs.length) {
         if ((this.flags[sampleIndex] & 1) != 0) {
            return sampleIndex;
         }

         sampleIndex++;
      }

      return -1;
   }
}
