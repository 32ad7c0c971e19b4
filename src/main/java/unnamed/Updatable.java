/*
 * Declares an enabled flag, a Runnable task, and attach, show, hide and detach callbacks.
 */
package unnamed;

public interface Updatable {

    boolean isEnabled();

    Runnable getTask();

    void onAttach();

    void onShow();

    void onHide();

    void onDetach();
}
