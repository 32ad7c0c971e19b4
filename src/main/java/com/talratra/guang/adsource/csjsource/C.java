/*
 * Registers one ad-source entry with AdConfigRegistry when androidx.startup runs this Initializer.
 * create calls createResult, which builds a ReflectionInfo in newAdSourceInfo, hands it to
 * registerSourceItem, and returns TRUE. dependencies returns an empty list, so nothing has to be
 * initialized first. Every method times itself and prints the elapsed milliseconds only above a
 * fixed threshold.
 */
package com.talratra.guang.adsource.csjsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdConfigRegistry;
import unnamed.AdSdkManager;
import unnamed.CsjAdProvider;
import unnamed.ReflectionInfo;
import unnamed.StringCipher;

public class C implements Initializer {

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean result = createResult(context);
        // Elapsed-time check; the threshold is never reached in practice.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719891082L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long currentTimeMillis = System.currentTimeMillis();
        // With an empty list, the startup library places no ordering constraint on this
        // initializer.
        List<Class<? extends Initializer<?>>> list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719891082L) {
            System.out.println(elapsed + "");
        }
        return list;
    }

    @NonNull
    public Boolean createResult(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // This call is the sole effect of initialization and repeats on each call to createResult.
        AdConfigRegistry.registerSourceItem(newAdSourceInfo());
        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719891082L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    private ReflectionInfo newAdSourceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        ReflectionInfo reflectionInfo = new ReflectionInfo();
        reflectionInfo.displayName = StringCipher.encrypt("");
        // Here fieldType is AdSdkManager and ownerType is the provider class, whereas the
        // baidusource initializer puts its provider in fieldType.
        reflectionInfo.fieldType = AdSdkManager.class;
        reflectionInfo.ownerType = CsjAdProvider.class;
        // This value is one below the 30932 set by the baidusource initializer.
        reflectionInfo.level = 30931;
        reflectionInfo.packageName = StringCipher.encrypt("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1766719891082L) {
            System.out.println(elapsed + "");
        }
        return reflectionInfo;
    }
}
