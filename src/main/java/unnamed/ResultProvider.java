/*
 * Declares a single method, provide, which returns a TouristEventListener.
 */
package unnamed;

public interface ResultProvider
{
    TouristEventListener provide();
}
