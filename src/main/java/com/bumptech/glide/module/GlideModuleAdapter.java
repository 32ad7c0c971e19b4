package com.bumptech.glide.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;
import com.bumptech.glide.Glide;
import com.bumptech.glide.module.RegistersComponents;

/**
 * Base class whose component registration does nothing; subclasses override it as needed.
 */
public abstract class GlideModuleAdapter implements RegistersComponents {


    @Override
    public void registerComponents(
            @NonNull Context context, @NonNull Glide imageLoader,
            @NonNull Registry registry) {
    }

}
