/*
 * Declares a member-less interface annotated with NonNullApi.
 */
package unnamed;

import com.google.android.exoplayer2.util.NonNullApi;

@NonNullApi
public interface NullSafetyMarker {}
