/*
 * Identifies the device's system ROM once per process and caches its name, version and numeric
 * type in static fields. matchesRom runs shell commands for a fixed series of property keys; the
 * first non-empty output becomes the version and fixes the name and type. If all probes are empty
 * it checks Build.DISPLAY and finally falls back to the upper-cased manufacturer. Every getter and
 * every isRomType predicate goes through matchesRom, so whichever is called first triggers
 * detection.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils2 {
    public static final String ROM_KEY_SEVEN = StringCipher.encrypt("");
    public static final String ROM_KEY_TWO = StringCipher.encrypt("");
    private static final int ROM_TYPE_FIVE = 5;
    private static final int ROM_TYPE_SIX = 6;
    private static final String ROM_PROP_SIX = StringCipher.encrypt("");
    private static final int ROM_TYPE_TWO = 2;
    private static final int ROM_TYPE_THREE = 3;
    private static final String ROM_PROP_FIVE = StringCipher.encrypt("");
    private static final int ROM_TYPE_FOUR = 4;
    /**
     * Output of the probe that succeeded, or the display string or cipher result in the fallbacks.
     */
    private static String cachedRomVersion;
    private static final String ROM_PROP_TWO = StringCipher.encrypt("");
    private static final String ROM_PROP_ZERO = StringCipher.encrypt("");
    private static final String ROM_PROP_THREE = StringCipher.encrypt("");
    /**
     * Null means detection has not run; once set, matchesRom answers from the cache alone.
     */
    private static String cachedRomName;
    public static final String ROM_KEY_THREE = StringCipher.encrypt("");
    public static final String ROM_KEY_FOUR = StringCipher.encrypt("");
    public static final String ROM_KEY_FIVE = StringCipher.encrypt("");
    public static final String ROM_KEY_ZERO = StringCipher.encrypt("");
    /**
     * Zero is both the unset value and the stored type for two outcomes, so getRomType calls
     * matchesRom again in those cases, which then returns at once from the cached name.
     */
    private static int cachedRomType;
    public static final String ROM_KEY_SIX = StringCipher.encrypt("");

    public static String getRomName() {
        // The argument only triggers detection; the boolean result is ignored.
        if (cachedRomName == null) {
            matchesRom("");
        }
        return cachedRomName;
    }

    public static String getRomVersion() {
        if (cachedRomVersion == null) {
            matchesRom("");
        }
        return cachedRomVersion;
    }

    // Returns the first line the command prints, or null when it cannot be run.
    public static String runShellCommand(String str) {
        BufferedReader bufferedReader = null;
        String readLine;
        try {
            // Runs a cipher-produced prefix followed by the given argument and reads just the
            // first output line, through a 1024-character buffer.
            bufferedReader = new BufferedReader(new InputStreamReader(Runtime.getRuntime().exec(StringCipher.encrypt("") + str).getInputStream()), 1024);
            readLine = bufferedReader.readLine();
            bufferedReader.close();
        } catch (IOException e) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException iOException2) {
                    iOException2.printStackTrace();
                }
            }
            // An IOException yields null, which matchesRom treats as an empty answer and moves to
            // the next probe.
            return null;
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException iOException3) {
                    iOException3.printStackTrace();
                }
            }
            // Any other throwable is rethrown after the reader is closed.
            throw th;
        }
        try {
            bufferedReader.close();
        } catch (IOException iOException) {
            iOException.printStackTrace();
        }
        return readLine;
    }

    public static int getRomType() {
        if (cachedRomType == 0) {
            matchesRom("");
        }
        return cachedRomType;
    }

    public static boolean isRomTypeFamilyA() {
        // True when the detected name equals either of two keys.
        return matchesRom(ROM_KEY_SEVEN) || matchesRom(StringCipher.encrypt(""));
    }

    public static boolean isRomTypeFive() {
        return matchesRom(ROM_KEY_FIVE);
    }

    /**
     * Compares with the name stored when the second probe succeeds, which records type 3.
     */
    public static boolean isRomTypeSeven() {
        return matchesRom(ROM_KEY_THREE);
    }

    public static boolean isRomTypeSix() {
        return matchesRom(ROM_KEY_SIX);
    }

    public static boolean isManufacturerRom() {
        return matchesRom(ROM_KEY_ZERO);
    }

    // Detects the ROM once by probing system properties, then answers from the cache.
    public static boolean matchesRom(String str) {
        // Comparison with the cached name is exact and case-sensitive.
        if (cachedRomName != null) {
            return cachedRomName.equals(str);
        }
        // Probes run in this order and the first non-empty answer wins: if the first prints
        // nothing and the second prints a value, the name is ROM_KEY_THREE, the type 3 and the
        // version that output.
        cachedRomVersion = runShellCommand(ROM_PROP_TWO);
        if (!TextUtils.isEmpty(cachedRomVersion)) {
            cachedRomName = ROM_KEY_TWO;
            cachedRomType = ROM_TYPE_TWO;
        } else {
            cachedRomVersion = runShellCommand(ROM_PROP_THREE);
            if (!TextUtils.isEmpty(cachedRomVersion)) {
                cachedRomName = ROM_KEY_THREE;
                cachedRomType = ROM_TYPE_THREE;
            } else {
                cachedRomVersion = runShellCommand(ROM_PROP_FIVE);
                if (!TextUtils.isEmpty(cachedRomVersion)) {
                    cachedRomName = ROM_KEY_FIVE;
                    cachedRomType = ROM_TYPE_FIVE;
                } else {
                    cachedRomVersion = runShellCommand(ROM_PROP_SIX);
                    if (!TextUtils.isEmpty(cachedRomVersion)) {
                        cachedRomName = ROM_KEY_SIX;
                        cachedRomType = ROM_TYPE_SIX;
                    } else {
                        cachedRomVersion = runShellCommand(ROM_PROP_ZERO);
                        if (!TextUtils.isEmpty(cachedRomVersion)) {
                            cachedRomName = ROM_KEY_ZERO;
                            cachedRomType = 0;
                        } else {
                            // Only reached when all five probes are empty; the display string is
                            // upper-cased before the contains check.
                            cachedRomVersion = Build.DISPLAY;
                            if (cachedRomVersion.toUpperCase().contains(ROM_KEY_FOUR)) {
                                cachedRomName = ROM_KEY_FOUR;
                                cachedRomType = ROM_TYPE_FOUR;
                            } else {
                                cachedRomVersion = StringCipher.encrypt("");
                                // The manufacturer is upper-cased, so a predicate matches here
                                // only if it equals one of the keys exactly.
                                cachedRomName = Build.MANUFACTURER.toUpperCase();
                                cachedRomType = 0;
                            }
                        }
                    }
                }
            }
        }
        return cachedRomName.equals(str);
    }

    public static boolean isRomTypeFour() {
        return matchesRom(ROM_KEY_FOUR);
    }

    public static boolean isRomTypeThree() {
        // Compares with the name stored when the first probe succeeds, which records type 2.
        return matchesRom(ROM_KEY_TWO);
    }
}
