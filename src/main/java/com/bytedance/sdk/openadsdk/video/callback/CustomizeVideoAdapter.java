/*
 * Bridges TTFeedAd.CustomizeVideo callbacks to a single SparseArray function. Each method packs
 * its call id under -99999987, its expected result type under -99999985 and its arguments at
 * indexes 0, 1 and 2, then calls the handler. Only getVideoUrl uses the handler's return value;
 * the report methods ignore it.
 */
package com.bytedance.sdk.openadsdk.video.callback;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.function.Function;

import unnamed.PluginValueSetBuilder;

public class CustomizeVideoAdapter implements TTFeedAd.CustomizeVideo {
    private final Function<SparseArray<Object>, Object> handler;

    public CustomizeVideoAdapter(Function<SparseArray<Object>, Object> handler) {
        // A null handler is replaced by PluginValueSetBuilder.DEFAULT_PROVIDER, so later apply calls never
        // hit a null field.
        this.handler = null == handler ? PluginValueSetBuilder.DEFAULT_PROVIDER : handler;
    }

    @Override
    public String getVideoUrl() {
        // The (String) cast passes a null reply through as null, but throws ClassCastException if
        // the handler returns any other type.
        SparseArray<Object> array = new SparseArray<>();
        array.put(-99999987, 162101);
        array.put(-99999985, String.class);
        return (String) handler.apply(array);
    }

    @Override
    public void reportVideoAutoStart() {
        // The initial capacity matches the entry count: 2 for the id and type slots, plus one per
        // argument.
        SparseArray<Object> array = new SparseArray<>(2);
        array.put(-99999987, 162107);
        array.put(-99999985, Void.class);
        handler.apply(array);
    }

    @Override
    public void reportVideoBreak(long position) {
        SparseArray<Object> array = new SparseArray<>(3);
        array.put(-99999987, 162106);
        array.put(-99999985, Void.class);
        // position is boxed to a Long at index 0, so the handler must read it as a Long, not an
        // Integer.
        array.put(0, position);
        handler.apply(array);
    }

    @Override
    public void reportVideoContinue(long position) {
        SparseArray<Object> array = new SparseArray<>(3);
        array.put(-99999987, 162104);
        array.put(-99999985, Void.class);
        array.put(0, position);
        handler.apply(array);
    }

    @Override
    public void reportVideoError(long position, int what, int extra) {
        SparseArray<Object> array = new SparseArray<>(4);
        array.put(-99999987, 162109);
        array.put(-99999985, Void.class);
        array.put(0, position);
        // what and extra are boxed to Integer at indexes 1 and 2, after the position;
        // reportVideoStartError puts them at 0 and 1 because it has no position.
        array.put(1, what);
        array.put(2, extra);
        handler.apply(array);
    }

    @Override
    public void reportVideoFinish() {
        SparseArray<Object> array = new SparseArray<>(2);
        array.put(-99999987, 162105);
        array.put(-99999985, Void.class);
        handler.apply(array);
    }

    @Override
    public void reportVideoPause(long position) {
        SparseArray<Object> array = new SparseArray<>(3);
        array.put(-99999987, 162103);
        array.put(-99999985, Void.class);
        array.put(0, position);
        handler.apply(array);
    }

    @Override
    public void reportVideoStart() {
        SparseArray<Object> array = new SparseArray<>(2);
        array.put(-99999987, 162102);
        array.put(-99999985, void.class);
        handler.apply(array);
    }

    @Override
    public void reportVideoStartError(int what, int extra) {
        SparseArray<Object> array = new SparseArray<>(4);
        array.put(-99999987, 162108);
        array.put(-99999985, Void.class);
        array.put(0, what);
        array.put(1, extra);
        handler.apply(array);
    }
}
