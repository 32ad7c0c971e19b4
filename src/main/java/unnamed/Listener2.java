/*
 * A callback interface with start and finish hooks, each receiving a BooleanListener.
 */
package unnamed;

public interface Listener2 {
    void onStarted(BooleanListener event);

    void onFinished(BooleanListener event);
}
