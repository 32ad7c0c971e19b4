/*
 * Declares one callback, runCountLoop, for implementors to run.
 */
package unnamed;

public interface LoopTask {

    void runCountLoop();
}
