package unnamed;

public interface Stopwatch {
    long getElapsedMillis();

   void setOptions(PlaybackSpeedParams options);

   PlaybackSpeedParams getOptions();
}
