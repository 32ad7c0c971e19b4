package unnamed;

public class CharSequenceUtils {
  
  /**
   * <p>Checks if a CharSequence is empty ("") or null.</p>
   *
<pre>
CharSequenceUtils.isEmpty(null)      = true
CharSequenceUtils.isEmpty("")        = true
CharSequenceUtils.isEmpty(" ")       = false
CharSequenceUtils.isEmpty("bob")     = false
CharSequenceUtils.isEmpty("  bob  ") = false
</pre>
   *
   * @param cs  the CharSequence to check, may be null
   * @return {@code true} if the CharSequence is empty or null
   */
  public static boolean isEmpty(final CharSequence cs) {
    // Whitespace-only input counts as non-empty. The null test must come first, or length() would
    // throw on null.
    return cs == null || cs.length() == 0;
  }
  
}
