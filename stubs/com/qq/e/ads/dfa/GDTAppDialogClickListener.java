package com.qq.e.ads.dfa;

/** Stand-in for the GDT ad SDK's "open or install the app" dialog listener. */
public interface GDTAppDialogClickListener {
    void onButtonClick(int which);
}
