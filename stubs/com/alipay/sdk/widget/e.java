// Stand-in for a window class of the Alipay SDK (the SDK is not on the registry), with the one member
// that DisposableStack calls under the name it uses: closing the window. The stand-in has no window.
package com.alipay.sdk.widget;

public class e {
    public void 〇O8bxxtc() {
    }
}
