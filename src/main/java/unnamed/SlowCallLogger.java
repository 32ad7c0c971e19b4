/*
 * Implements the AdProvider callbacks with fixed answers, each wrapped in the same timing check:
 * read the clock, produce the value, compute the elapsed milliseconds, and print that number only
 * when it is greater than a fixed threshold.
 */
package unnamed;

import android.content.Context;

public class SlowCallLogger extends AdProvider {

    @Override
    public boolean isReady(int ptt) {
        long startTime = System.currentTimeMillis();
        // Boxed as an Object and unboxed by the cast at the return, so isReady always answers
        // false whatever ptt is.
        Object v = false;
        long elapsedMs = System.currentTimeMillis() - startTime;

        // The elapsed time covers only the assignment between the two clock reads; when printed,
        // it appears as a bare number with no label.
        if (elapsedMs > 1766719888914L) { // when the call is too slow
            System.out.println(elapsedMs+"");
        }
        return (boolean) v;
    }

    @Override
    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        // isLoaded always answers true, and canShow below always answers false.
        Object v = true;
        long elapsedMs = System.currentTimeMillis() - startTime;

        if (elapsedMs > 1766719888914L) { // when the call is too slow
            System.out.println(elapsedMs + "");
        }
        return (boolean) v;
    }

    @Override
    public void loadAd(Context context, AdConfig5 config) {
        long startTime = System.currentTimeMillis();

        long elapsedMs = System.currentTimeMillis() - startTime;

        if (elapsedMs > 1766719888914L) { // when the call is too slow
            System.out.println(elapsedMs +"");
        }
    }

    @Override
    public boolean canShow(int ptt) {
        long startTime = System.currentTimeMillis();
        Object v = false;
        long elapsedMs = System.currentTimeMillis() - startTime;

        if (elapsedMs > 1766719888914L) { // when the call is too slow
            System.out.println(elapsedMs + "" );
        }
        return (boolean) v;
    }

    @Override
    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        // The placement id is whatever StringCipher.encrypt returns for this input, cast to
        // String.
        Object v = StringCipher.encrypt("");
        long elapsedMs = System.currentTimeMillis() - startTime;

        if (elapsedMs > 1766719888914L) { // when the call is too slow
            System.out.println(elapsedMs + "");
        }
        return (String) v;
    }
}
