/*
 * Holds one event stream's scheme URI, value, timescale, presentation times and event messages in
 * final fields set once by the constructor. The arrays are kept as passed, not copied.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

public final class EventStream {
   public final String schemeIdUri;
   public final String value;
   public final long timescale;
   public final long[] presentationTimesUs;
   public final EventMessage[] events;

   public EventStream(String schemeIdUri, String value, long timescale, long[] presentationTimesUs, EventMessage[] events) {
      this.schemeIdUri = schemeIdUri;
      this.value = value;
      this.timescale = timescale;
      this.presentationTimesUs = presentationTimesUs;
      this.events = events;
   }

   /**
    * Joins scheme and value with a slash, so "urn:a" and "1" give "urn:a/1"; a null part becomes
    * the text "null".
    */
   public String getId() {
      return this.schemeIdUri + "/" + this.value;
   }
}
