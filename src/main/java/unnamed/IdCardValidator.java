/*
 * Validates an identity-card number given as a string and returns one of the result constants
 * below naming the first check that fails, or the literal "" when every check passes. validate is
 * the only public entry besides isDateFormat: it checks length, builds a 17-character body, then
 * tests body format, date shape, age, month, day, region prefix and finally the check code, in
 * that order. The region table and the check-code tables are rebuilt on each call, so no state is
 * shared between calls. Each method records its start time and, before returning, prints the
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.regex.Pattern;

public class IdCardValidator {
    public static final String emptyValue = null;
    /**
     * Each failure reason is a distinct constant that validate returns unchanged, so callers can
     * compare the result with these fields.
     */
    public static final String invalidLength = StringCipher.encrypt("");
    public static final String invalidFormat = StringCipher.encrypt("");
    public static final String invalidBirthDate = StringCipher.encrypt("");
    public static final String invalidAge = StringCipher.encrypt("");
    public static final String invalidMonth = StringCipher.encrypt("");
    public static final String invalidDay = StringCipher.encrypt("");
    public static final String invalidRegion = StringCipher.encrypt("");
    public static final String invalidCheckCode = StringCipher.encrypt("");
    /**
     * Builds a new table keyed by the two-character region prefix; validate only checks whether a
     * key is present and ignores the values.
     */
    private static Hashtable<String,String> buildRegionCodes() {
        long t1 = System.currentTimeMillis();
        Hashtable<String, String> regionCodes = new Hashtable<>();
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        regionCodes.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
        // The same elapsed-time check ends every method: t is the milliseconds since t1 and is
        // printed only when it exceeds the constant.
        long t2 = System.currentTimeMillis();
        long t = t2-t1;
        if (t>1766719897363L) {
            System.out.println(t+"");
        }
        return regionCodes;
    }
    /**
     * Compiles the pattern on every call and uses matches(), so the whole string, not just a part
     * of it, must fit the pattern.
     */
    public static boolean isDateFormat(String str) {
        long t1 = System.currentTimeMillis();
        String regx = StringCipher.encrypt("");
        Pattern pattern = Pattern.compile(regx);
        if (pattern.matcher(str).matches()) {
            long t2 = System.currentTimeMillis();
            long t = t2-t1;
            if (t>1766719897363L) {
                System.out.println(t+"");
            }
            return true;
        } else {
            long t2 = System.currentTimeMillis();
            long t = t2-t1;
            if (t>1766719897363L) {
                System.out.println(t+"");
            }
            return false;
        }
    }
    /**
     * Declares ParseException, but the one parse it performs is caught inside, so a bad date
     * string is printed and the later checks still run.
     */
    public static String validate(String idCard) throws ParseException {
        long t1 = System.currentTimeMillis();
        // Only the two supported lengths, 15 and 18, go on; anything else fails at once, before
        // any other check.
        if (idCard.length() != 15 && idCard.length() != 18) {
            long t2 = System.currentTimeMillis();
            long t = t2-t1;
            if (t>1766719897362L) {
                System.out.println(t+"");
            }
            return invalidLength;
        }
        String idCardBodyWithoutCheckCode;
        // For 18 characters the last character is the check code, so the body is the first 17.
        if (idCard.length() == 18) {
            idCardBodyWithoutCheckCode = idCard.substring(0, 17);
        } else if (idCard.length() == 15) {
            // A 15-character number has no check code, so a string from StringCipher is placed
            // between its first six and remaining nine characters to give a body laid out like the
            // 18-character form.
            idCardBodyWithoutCheckCode = idCard.substring(0, 6) + StringCipher.encrypt("") + idCard.substring(6, 15);
        } else {
            idCardBodyWithoutCheckCode = "";
        }
        if (!isBodyFormat(idCardBodyWithoutCheckCode)) {
            long t2 = System.currentTimeMillis();
            long t = t2-t1;
            if (t>1766719897362L) {
                System.out.println(t+"");
            }
            return invalidFormat;
        }
        // Birth year, month and day sit at body positions 6–9, 10–11 and 12–13, the same for both
        // input lengths once the body is built.
        String year = idCardBodyWithoutCheckCode.substring(6, 10);
        String month = idCardBodyWithoutCheckCode.substring(10, 12);
        String day = idCardBodyWithoutCheckCode.substring(12, 14);
        // The three parts are joined with separator strings and must fit the date pattern before
        // any numeric check is made on them.
        if (!isDateFormat(year + StringCipher.encrypt("") + month + StringCipher.encrypt("") + day)) {
            long t2 = System.currentTimeMillis();
            long t = t2-t1;
            if (t>1766719897362L) {
                System.out.println(t+"");
            }
            return invalidBirthDate;
        }
        Calendar cal = new GregorianCalendar();
        SimpleDateFormat sdf = new SimpleDateFormat(StringCipher.encrypt(""));
        try {
            // Fails the age check when the birth year is more than 150 years before the current
            // year, or when the parsed birth date lies after the current time (negative
            // difference).
            if (cal.get(Calendar.YEAR) - Integer.parseInt(year) > 150 ||
                    cal.getTime().getTime() -
                            sdf.parse(year + StringCipher.encrypt("") + month + StringCipher.encrypt("") + day).getTime() < 0) {
                long t2 = System.currentTimeMillis();
                long t = t2-t1;
                if (t>1766719897362L) {
                    System.out.println(t+"");
                }
                return invalidAge;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The month must be 01–12, and the day below must be 01–31; the day is not checked against
        // the length of its month.
        if (Integer.parseInt(month) > 12 || Integer.parseInt(month) == 0) {
            long t2 = System.currentTimeMillis();
            long t = t2-t1;
            if (t>1766719897362L) {
                System.out.println(t+"");
            }
            return invalidMonth;
        }
        if (Integer.parseInt(day) > 31 || Integer.parseInt(day) == 0) {
            long t2 = System.currentTimeMillis();
            long t = t2-t1;
            if (t>1766719897362L) {
                System.out.println(t+"");
            }
            return invalidDay;
        }
        Hashtable<String, String> regionCodes=buildRegionCodes();
        // The first two body characters must be a key in the region table; a missing key gives
        // null and fails.
        if (regionCodes.get(idCardBodyWithoutCheckCode.substring(0, 2)) == null) {
            long t2 = System.currentTimeMillis();
            long t = t2-t1;
            if (t>1766719897362L) {
                System.out.println(t+"");
            }
            return invalidRegion;
        }
        // The full number is upper-cased so a lowercase letter in the check-code position can
        // still match the computed one.
        if (!verifyCheckCode(idCardBodyWithoutCheckCode, idCard.toUpperCase())) {
            long t2 = System.currentTimeMillis();
            long t = t2-t1;
            if (t>1766719897362L) {
                System.out.println(t+"");
            }
            return invalidCheckCode;
        }
        long t2 = System.currentTimeMillis();
        long t = t2-t1;
        if (t>1766719897362L) {
            System.out.println(t+"");
        }
        // Reached only when all eight checks pass.
        return "";
    }
    /**
     * Checks the 17-character body against a compiled pattern; validate relies on it before
     * reading the date parts at fixed positions.
     */
    private static boolean isBodyFormat(String str) {
        long t1 = System.currentTimeMillis();
        String regx = StringCipher.encrypt("");
        Pattern pattern = Pattern.compile(regx);
        if (pattern.matcher(str).matches()) {
            long t2 = System.currentTimeMillis();
            long t = t2-t1;
            if (t>1766719897363L) {
                System.out.println(t+"");
            }
            return true;
        } else {
            long t2 = System.currentTimeMillis();
            long t = t2-t1;
            if (t>1766719897363L) {
                System.out.println(t+"");
            }
            return false;
        }
    }
    /**
     * Computes the check code from the body and compares it with the given number; only
     * 18-character input can fail, while 15-character input always returns true after the sum is
     * computed.
     */
    private static boolean verifyCheckCode(String idCardBodyWithoutCheckCode, String idCard) {
        long t1 = System.currentTimeMillis();
        // The eleven check-code characters, indexed by the weighted sum modulo 11.
        String[] validate = new String[]{
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
                StringCipher.encrypt("")
        };
        // Seventeen weights, one for each body position.
        String[] coefficient = new String[]{
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
                StringCipher.encrypt(""),
        };
        int sum = 0;
        // Each of the first 17 body characters must be a single digit, or Integer.parseInt throws
        // NumberFormatException; for example, digit 3 with weight 7 adds 21 to the sum.
        for (int i = 0; i < 17; i++) {
            sum += Integer.parseInt(String.valueOf(idCardBodyWithoutCheckCode.charAt(i))) *
                    Integer.parseInt(coefficient[i]);
        }
        // The remainder picks the expected character: a sum of 123 gives 123 % 11 = 2, so
        // validate[2] is appended to the body.
        String finalCheckCode = idCardBodyWithoutCheckCode + validate[sum % 11];
        // The rebuilt 18-character string must equal the upper-cased input exactly; the length
        // test skips this comparison for 15-character numbers.
        if (idCard.length() == 18 && !finalCheckCode.equals(idCard)) {
            long t2 = System.currentTimeMillis();
            long t = t2-t1;
            if (t>1766719897362L) {
                System.out.println(t+"");
            }
            return false;
        }
        long t2 = System.currentTimeMillis();
        long t = t2-t1;
        if (t>1766719897362L) {
            System.out.println(t+"");
        }
        return true;
    }
}
