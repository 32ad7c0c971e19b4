/*
 * Tracks a media position that advances with a Clock's elapsed real time while started, scaled by
 * playback speed. positionUs holds the position at referenceTimeMs, and getElapsedMillis adds the
 * time since that reference. stop and setOptions first fold the elapsed time into positionUs, so
 * the old speed applies up to that moment.
 */
package unnamed;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.PlaybackParameters;

import com.google.android.exoplayer2.C;

public final class StandaloneClock implements Stopwatch {
   private final Clock clock;
   private boolean started;
   private PlaybackParameters playbackParameters;
   private long positionUs;
   private long referenceTimeMs;

   public StandaloneClock(Clock clock) {
      this.clock = clock;
      this.playbackParameters = PlaybackParameters.DEFAULT;
   }

   /**
    * While running, also moves the reference to now, so elapsed time is counted from the new
    * position.
    */
   public void resetPosition(long positionUs) {
      this.positionUs = positionUs;
      if (this.started) {
         this.referenceTimeMs = this.clock.elapsedRealtime();
      }
   }

   /**
    * Returns microseconds. With a base of 1,000,000 us and 500 ms elapsed, speed 1 gives 1,500,000
    * and speed 2 gives 2,000,000.
    */
   @Override
   public long getElapsedMillis() {
      long positionUs = this.positionUs;
      if (this.started) {
         long elapsedSinceRefMs = this.clock.elapsedRealtime() - this.referenceTimeMs;
         positionUs += this.playbackParameters.speed == 1.0F ? C.msToUs(elapsedSinceRefMs) : this.playbackParameters.getMediaTimeUsForPlayoutTimeMs(elapsedSinceRefMs);
      }

      return positionUs;
   }

   @Override
   public void setOptions(PlaybackParameters _playbackParameters) {
      if (this.started) {
         this.resetPosition(this.getElapsedMillis());
      }

      this.playbackParameters = _playbackParameters;
   }

   /**
    * Does nothing when already started, so repeat calls keep the original reference time.
    */
   public void start() {
      if (!this.started) {
         this.referenceTimeMs = this.clock.elapsedRealtime();
         this.started = true;
      }

   }

   @Override
   public PlaybackParameters getOptions() {
      return this.playbackParameters;
   }

   /**
    * Saves the position reached so far, so a later start resumes from it.
    */
   public void stop() {
      if (this.started) {
         this.resetPosition(this.getElapsedMillis());
         this.started = false;
      }

   }
}
