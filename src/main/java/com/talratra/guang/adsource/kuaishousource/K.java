package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdConfigRegistry;
import unnamed.AdSdkInitializer;
import unnamed.BaiduFeedLoaderFactory;
import unnamed.ReflectionInfo;

/**
 * The Kuaishou source's start-up registration, as B (Baidu) and C (CSJ) register theirs: the source
 * (AdSdkInitializer) and its loader factory (BaiduFeedLoaderFactory) under the source's name, which
 * AdLoaderCreator looks up.
 */
public class K implements Initializer<Boolean> {

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        ReflectionInfo reflectionInfo = new ReflectionInfo();
        reflectionInfo.displayName = new AdSdkInitializer().getPlacementId();
        reflectionInfo.fieldType = AdSdkInitializer.class;
        reflectionInfo.ownerType = BaiduFeedLoaderFactory.class;
        AdConfigRegistry.registerSourceItem(reflectionInfo);
        return Boolean.TRUE;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
