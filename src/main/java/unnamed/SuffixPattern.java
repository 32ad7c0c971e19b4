/*
 * Tests whether a range of a string ends with the pattern's text after its leading '*', comparing
 * characters from the end backward. The constructor rejects any pattern that lacks the leading
 * asterisk.
 */
package unnamed;

/** Pattern with a leading asterisk, matched against the end of a string. */
public class SuffixPattern extends Matcher2
{

//==============================================================================
// Methods

  public
  SuffixPattern(
    final String pattern,
    final Character matchAny,
    final boolean ignoreCase ){
    super( pattern, matchAny, ignoreCase, true );
    if ( this.pattern.charAt(0) != '*' ) {
      throw new IllegalArgumentException( "Pattern must have leading asterisk: " + pattern );
    }
  }

//------------------------------------------------------------------------------
// Overrides of 'Matcher2's

  @Override
  public
  boolean
  matches(
    final String input,
    final int start,
    final int end )
  {

    // i starts at the last pattern character; for "*.java", i is 5, the number of characters after
    // the asterisk.
    int i = pattern.length() - 1;

    // A pattern of "*" alone matches any range, including an empty one.
    if ( i == 0 ) {
      return true;
    }

    // A range shorter than the suffix cannot match; "a.jv" has 4 characters, fewer than 5.
    if ( i > ( end - start ) ) {
      return false;
    }

    int j = end - 1;
    // The loop stops at i 0, so the asterisk itself is never compared.
    while ( i > 0 ) {

      if ( pattern.charAt( i ) != input.charAt( j ) ) {
        return false;
      }

      i--;
      j--;
    }

    return true;
  }
}
