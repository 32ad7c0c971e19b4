// Stand-in for Walle's SignatureNotFoundException (Walle is not on the registry): thrown when an APK has
// no APK Signing Block.
package com.meituan.android.walle;

public class SignatureNotFoundException extends Exception {
    public SignatureNotFoundException(String message) {
        super(message);
    }
}
