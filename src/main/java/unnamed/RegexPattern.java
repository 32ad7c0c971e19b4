/*
 * Abstract regular-expression pattern whose static compile and isPcreLike delegate to
 * RegexPlatform; subclasses supply matching, the source pattern, flags and toString.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class RegexPattern {

  public static RegexPattern compile(String pattern) {
    return RegexPlatform.compilePattern(pattern);
  }

  public static boolean isPcreLike() {
    return RegexPlatform.patternCompilerIsPcreLike();
  }

  public abstract ResourceDescriptor matcher(CharSequence input);

  public abstract String pattern();

  public abstract int flags();

  @Override
  public abstract String toString();
}
