/*
 * Holds four int constants, 0 to 3, naming idle, active, paused and done playback states.
 */
package unnamed;

public class PlaybackStates {

  public static final int STATE_IDLE = 0;

  public static final int STATE_ACTIVE = 1;

  public static final int STATE_PAUSED = 2;

  public static final int STATE_DONE = 3;
  
}
