/*
 * Contract for an elapsed-millisecond count plus getting and setting ExoPlayer PlaybackParameters.
 */
package unnamed;
import com.google.android.exoplayer2.PlaybackParameters;

public interface Stopwatch {
    long getElapsedMillis();

   void setOptions(PlaybackParameters options);

   PlaybackParameters getOptions();
}
