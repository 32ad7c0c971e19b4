/*
 * Wraps one private SharedPreferences file with typed get and put methods for strings, booleans,
 * ints, floats and longs, plus a presence check and removal. Writes go through an editor and
 * commit synchronously, so the value is written to storage before a put returns; reads fall back
 * to a fixed zero-like default. Every method times itself and prints the elapsed milliseconds if
 * they pass a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    /**
     * Opened once in the constructor; every method reads or edits this same file.
     */
    private SharedPreferences prefs;

    public PreferenceStore(Context context, String name) {
        // MODE_PRIVATE limits the file to the calling app; another instance built with the same
        // name works on the same data.
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // The result of commit is not passed back here; only remove returns it to the caller.
        editor.commit();
        long duration = System.currentTimeMillis() - start;
        // Threshold check on elapsed milliseconds, repeated in every method; the printed text is
        // the duration followed by "ms)".
        if (duration > 1766719886880L) {
            System.out.println(duration + "ms)");
        }
    }

    public String getString(String key) {
        long start = System.currentTimeMillis();
        // An absent key yields an empty string, which cannot be told apart from a stored empty
        // string without hasKey.
        String result = prefs.getString(key, "");
        long duration = System.currentTimeMillis() - start;
        if (duration > 1766719886880L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void putBoolean(String key, boolean value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1766719886880L) {
            System.out.println(duration + "ms)");
        }
    }

    public boolean getBoolean(String key) {
        long start = System.currentTimeMillis();
        // A missing key reads as false; getBooleanOr takes a different default.
        boolean result = prefs.getBoolean(key, false);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1766719886880L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void putInt(String key, int value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1766719886880L) {
            System.out.println(duration + "ms)");
        }
    }

    public int getInt(String key) {
        long start = System.currentTimeMillis();
        // Like getFloat and getLong, a missing key reads as zero, indistinguishable from a stored
        // zero; a key stored with another type makes the SharedPreferences getter throw
        // ClassCastException.
        int result = prefs.getInt(key, 0);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1766719886880L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void putFloat(String key, float value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.commit();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1766719886880L) {
            System.out.println(duration + "ms)");
        }
    }

    public float getFloat(String key) {
        long start = System.currentTimeMillis();
        float result = prefs.getFloat(key, 0.0f);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1766719886880L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void putLong(String key, long value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1766719886880L) {
            System.out.println(duration + "ms)");
        }
    }

    public long getLong(String key) {
        long start = System.currentTimeMillis();
        long result = prefs.getLong(key, 0L);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1766719886880L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public boolean getBooleanOr(String key, boolean fallback) {
        long start = System.currentTimeMillis();
        // Returns fallback only when the key is absent, so a stored false still wins over a true
        // fallback.
        boolean result = prefs.getBoolean(key, fallback);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1766719886880L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public boolean hasKey(String key) {
        long start = System.currentTimeMillis();
        // True even when the stored value equals a getter's default, which is how stored defaults
        // are told apart from absence.
        boolean result = prefs.contains(key);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1766719886880L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public boolean remove(String key) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        // Returns whether the commit reached storage; removing an absent key still commits.
        boolean result = editor.commit();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1766719886880L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }
}
