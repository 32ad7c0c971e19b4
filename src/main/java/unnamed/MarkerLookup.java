/*
 * Looks up, creates and checks enablement of slf4j markers by name.
 */
package unnamed;

import org.slf4j.Marker;

public interface MarkerLookup {
	Marker getMarker(String s);

	Marker createMarker(String name);

	boolean hasMarker(String s);

	boolean isMarkerEnabled(String s);
}
