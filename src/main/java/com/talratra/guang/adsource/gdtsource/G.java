package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdConfigRegistry;
import unnamed.AdSdkInitializer2;
import unnamed.DefaultAdLoaderFactory;
import unnamed.ReflectionInfo;

/**
 * The GDT source's start-up registration, as B (Baidu) and C (CSJ) register theirs: the source
 * (AdSdkInitializer2) and its loader factory (DefaultAdLoaderFactory) under the source's name, which
 * AdLoaderCreator looks up.
 */
public class G implements Initializer<Boolean> {

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        ReflectionInfo reflectionInfo = new ReflectionInfo();
        reflectionInfo.displayName = new AdSdkInitializer2().getPlacementId();
        reflectionInfo.fieldType = AdSdkInitializer2.class;
        reflectionInfo.ownerType = DefaultAdLoaderFactory.class;
        AdConfigRegistry.registerSourceItem(reflectionInfo);
        return Boolean.TRUE;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
