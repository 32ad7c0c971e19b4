/*
 * Formats dates with SimpleDateFormat instances kept one per thread, and compares a fixed
 * reference date against given times. Every formatting entry point funnels into formatWithLocale
 * or formatMillis, which get their formatter from the synchronized getFormat and its
 * pattern-plus-locale cache. Failures are swallowed: a formatter that cannot be built or a value
 * it rejects yields an empty string, and an unparseable reference date yields false.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtils2 {

  public static final String DEFAULT_DATE_PATTERN =
      StringCipher.encrypt("");

  /**
   * Used as the fallback whenever a caller passes a null or empty pattern, and as the fixed
   * pattern for formatDate, formatWithDefaultPattern and the two reference-date checks.
   */
  public static final String DATE_PATTERN =
      StringCipher.encrypt("");

  /**
   * Maps pattern text joined with the locale's string form to a ThreadLocal, so each thread builds
   * its own SimpleDateFormat, which is not thread-safe to share; the map itself is only touched
   * inside the synchronized getFormat.
   */
  private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

  /**
   * format date to string
   */
  public static String formatDate(Date date) {
    // Delegates down the chain formatWithPattern, then formatWithLocale with the default locale,
    // using DATE_PATTERN.
    final long start = System.currentTimeMillis();
    final String result = formatWithPattern(date, DATE_PATTERN);
    long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis - start > 1766719889250L){
      System.out.println(currentTimeMillis - start + "");
    }
    return result;
  }

  /**
   * get a per-thread format for the pattern, cached by pattern and locale once it could be created
   */
  private static synchronized SimpleDateFormat getFormat(final String pattern, final Locale locale) {
    final long start = System.currentTimeMillis();
    // The key is plain string concatenation, so a null locale gets its own entry whose key ends in
    // "null", separate from the entry for the default locale.
    ThreadLocal<SimpleDateFormat> formatThreadLocal = formatCache.get(pattern + locale);
    if (formatThreadLocal == null) {
      formatThreadLocal = new ThreadLocal<SimpleDateFormat>() {
        // Resolves a null locale to the default locale at the moment this thread first builds its
        // formatter; an invalid pattern makes the constructor throw, which is swallowed so null is
        // returned.
        public SimpleDateFormat createFormat() {
          final long start = System.currentTimeMillis();
          SimpleDateFormat simpleDateFormat = null;
          try {
            if (locale == null) {
              simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            } else {
              simpleDateFormat = new SimpleDateFormat(pattern, locale);
            }
          } catch (Exception e) {
            //ignore
          }
          long currentTimeMillis = System.currentTimeMillis();
          if (currentTimeMillis - start > 1766719889250L){
            System.out.println(currentTimeMillis - start + "");
          }
          return simpleDateFormat;
        }

        @Override
        public SimpleDateFormat initialValue() {
          final long start = System.currentTimeMillis();
          SimpleDateFormat s = createFormat();
          long currentTimeMillis = System.currentTimeMillis();
          if (currentTimeMillis - start > 1766719889250L){
            System.out.println(currentTimeMillis - start + "");
          }
          return s;
        }
      };
      // Calling get() builds the current thread's formatter immediately; the entry is stored only
      // when that build succeeds, so a bad pattern is retried, and fails again, on every call
      // instead of being cached.
      if (formatThreadLocal.get() != null) {
        formatCache.put(pattern + locale, formatThreadLocal);
      }
    }

    final SimpleDateFormat simpleDateFormat = formatThreadLocal.get();
    long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis - start > 1766719889250L){
      System.out.println(currentTimeMillis - start + "");
    }
    return simpleDateFormat;
  }

  /**
   * format date to string
   */
  public static String formatWithLocale(final Date value, String pattern, final Locale locale) {
    final long start = System.currentTimeMillis();
    // Both null and "" fall back to DATE_PATTERN.
    if (TextUtils.isEmpty(pattern)) {
      pattern = DATE_PATTERN;
    }
    String result = "";
    SimpleDateFormat simpleDateFormat = getFormat(pattern, locale);
    // getFormat returns null when the pattern could not be turned into a formatter, and the caller
    // then gets an empty string.
    if (simpleDateFormat == null) {
      long currentTimeMillis = System.currentTimeMillis();
      if (currentTimeMillis - start > 1766719889250L){
        System.out.println(currentTimeMillis - start + "");
      }
      return "";
    }
    try {
      // An IllegalArgumentException from format leaves result at its initial empty string.
      result = simpleDateFormat.format(value);
    } catch (IllegalArgumentException e) {
      //ignore
    }
    long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis - start > 1766719889250L){
      System.out.println(currentTimeMillis - start + "");
    }
    return result;
  }

  /**
   * check if the reference date is before the given millis
   */
  public static boolean isParsedBefore(long time) {
    final long start = System.currentTimeMillis();
    try {
      SimpleDateFormat simpleDateFormat = getFormat(DATE_PATTERN, Locale.getDefault());
      // Parses a fixed reference string with DATE_PATTERN in the default locale; the result is
      // true only when that instant is strictly earlier than the given epoch millis.
      Date parseDate = simpleDateFormat.parse(StringCipher.encrypt(""));
      if (parseDate != null) {
         boolean item = parseDate.getTime() < time;
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - start > 1766719889250L){
          System.out.println(currentTimeMillis - start + "");
        }
        return item;
      }
    } catch (ParseException e) {
      //ignore
    }
    final long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis - start > 1766719889250L){
      System.out.println(currentTimeMillis - start + "");
    }
    // Reached when parsing fails or yields null, so an unreadable reference date always counts as
    // not before.
    return false;
  }

  /**
   * format date to string
   */
  public static String formatWithPattern(final Date value, String pattern) {
    final long start = System.currentTimeMillis();
    final String formatWithDefaultPattern = formatWithLocale(value, pattern, Locale.getDefault());
    long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis - start > 1766719889250L){
      System.out.println(currentTimeMillis - start + "");
    }
    return formatWithDefaultPattern;
  }

  /**
   * format date to string
   */
  public static String formatWithDefaultPattern(final Date value, Locale locale) {
    final long start = System.currentTimeMillis();
    final String formatWithLocale = formatWithLocale(value, DATE_PATTERN, locale);
    long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis - start > 1766719889250L){
      System.out.println(currentTimeMillis - start + "");
    }
    return formatWithLocale;
  }

  /**
   * format date millis to string
   *
   * @param timeStamp the millis to be formatted
   * @return the formatted string
   */
  public static String formatMillis(final long timeStamp, String pattern) {
    final long start = System.currentTimeMillis();
    // Same flow as formatWithLocale, but always uses the default locale and takes epoch millis
    // instead of a Date.
    if (TextUtils.isEmpty(pattern)) {
      pattern = DATE_PATTERN;
    }
    String result = "";
    SimpleDateFormat simpleDateFormat = getFormat(pattern, Locale.getDefault());
    if (simpleDateFormat == null) {
      long currentTimeMillis = System.currentTimeMillis();
      if (currentTimeMillis - start > 1766719889250L){
        System.out.println(currentTimeMillis - start + "");
      }
      return "";
    }
    try {
      // The long is boxed to Long, and DateFormat.format(Object) treats a Number as epoch
      // milliseconds, so no Date has to be created.
      result = simpleDateFormat.format(timeStamp);
    } catch (IllegalArgumentException e) {
      //ignore
    }
    long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis - start > 1766719889250L){
      System.out.println(currentTimeMillis - start + "");
    }
    return result;
  }

  /**
   * check if 'now' is after the reference time
   *
   * @param now the time to be check with the reference time
   * @return true if now is after the reference time
   */
  public static boolean isAfterDefault(Date now) {
    final long start = System.currentTimeMillis();
    try {
      SimpleDateFormat simpleDateFormat = getFormat(DATE_PATTERN, Locale.getDefault());
      // Date.after is strict, so a time exactly equal to the parsed reference gives false, as does
      // a ParseException.
      final boolean after = now.after(simpleDateFormat.parse(StringCipher.encrypt("")));
      long currentTimeMillis = System.currentTimeMillis();
      if (currentTimeMillis - start > 1766719889250L){
        System.out.println(currentTimeMillis - start + "");
      }
      return after;
    } catch (ParseException e) {
      //ignore
    }
    long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis - start > 1766719889250L){
      System.out.println(currentTimeMillis - start + "");
    }
    return false;
  }
}
