/*
 * Base playlist holding a base URI, a tag list and an independent-segments flag. The tags are
 * wrapped read-only, but later changes to the passed list still show through the view.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class HlsPlaylist implements Copyable<HlsPlaylist> {

  public final String baseUri;
  public final List<String> tags;
  public final boolean hasIndependentSegments;

  public HlsPlaylist(String baseUri, List<String> tags, boolean hasIndependentSegments) {
    this.baseUri = baseUri;
    this.tags = Collections.unmodifiableList(tags);
    this.hasIndependentSegments = hasIndependentSegments;
  }

}
