// Stand-in for the Volcengine mobile-security SDK's string and call gate: it hands back the text it is
// given (the texts stay hidden, as StringCipher's do) and does nothing else.
package com.volcengine.mobsecBiz.matrix;

public class pgla {
    public static Object a(int op, int flag, long time, String text, byte[] data) {
        return text;
    }
}
