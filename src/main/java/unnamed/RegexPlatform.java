/*
 * Wraps java.util.regex.Pattern as a RegexPattern. Its matcher returns a ResourceDescriptor backed
 * by a single Matcher, so every descriptor call shares that matcher's state. isActive is find,
 * isFlagSet(i) is find from index i, and isReady is matches. getIndex and getSize are the start
 * and end of the last match, so a successful find or matches must come before them.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Compiles {@link RegexPattern}s with the JDK's regular expressions. */
final class RegexPlatform {
  private RegexPlatform() {}

  static RegexPattern compilePattern(String pattern) {
    return new JdkPattern(Pattern.compile(pattern));
  }

  /** The JDK's regular expressions follow PCRE's syntax. */
  static boolean patternCompilerIsPcreLike() {
    return true;
  }

  private static final class JdkPattern extends RegexPattern {
    private final Pattern pattern;

    JdkPattern(Pattern pattern) {
      this.pattern = pattern;
    }

    @Override
    public ResourceDescriptor matcher(CharSequence input) {
      final Matcher matcher = pattern.matcher(input);
      return new ResourceDescriptor() {
        @Override
        public String resolveName(String replacement) {
          // replaceAll resets the matcher, so a search under way starts over after this call.
          return matcher.replaceAll(replacement);
        }

        @Override
        public int getSize() {
          return matcher.end();
        }

        @Override
        public int getIndex() {
          return matcher.start();
        }

        @Override
        public boolean isFlagSet(int index) {
          return matcher.find(index);
        }

        @Override
        public boolean isReady() {
          return matcher.matches();
        }

        @Override
        public boolean isActive() {
          return matcher.find();
        }
      };
    }

    @Override
    public String pattern() {
      return pattern.pattern();
    }

    @Override
    public int flags() {
      return pattern.flags();
    }

    @Override
    public String toString() {
      return pattern.toString();
    }
  }
}
