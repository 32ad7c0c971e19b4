// Stand-in for the Volcengine mobile-security SDK's dispatcher: it hands back the text it is given
// (the texts stay hidden, as StringCipher's do) and does nothing else.
package com.volcengine.mobsecBiz.matrix;

public class Dispatcher {
    public static Object dispatch(int op, int flag, long time, String text, byte[] data) {
        return text;
    }
}
