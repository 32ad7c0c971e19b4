/*
 * Receives log text along with whether it is info-level.
 */
package unnamed;

public interface LogSink
{
    void log(boolean isInfo, String content);
}
