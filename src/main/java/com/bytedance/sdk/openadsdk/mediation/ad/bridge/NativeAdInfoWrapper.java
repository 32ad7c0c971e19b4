/*
 * Implements the native ad info interface by sending each getter and action to a bridge function
 * as a SparseArray request, then casting the reply to the declared return type. The constructor
 * makes one extra request for a SparseArray and caches it as a ValueSet. Only getNativeAdAppInfo
 * reads that cache; every other method queries the function on each call. Methods that return
 * dislike objects turn the reply into a function with DislikeDataHelper.toFunction and wrap it in
 * DislikeAdapter, TTAdDislikeWrapper or DislikeInfoWrapper. Those nested objects then talk to that
 * reply through the same request format.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.bridge.adapter.DislikeDataHelper;
import com.bytedance.sdk.openadsdk.dislike.bridge.adapter.DislikeInfoWrapper;
import com.bytedance.sdk.openadsdk.dislike.bridge.adapter.TTAdDislikeWrapper;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdDislike;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.adapter.wrapper.ViewBinderWrapper;
import com.bytedance.sdk.openadsdk.tt.bridge.adapter.impl.DislikeInteractionCallbackWrapper;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import unnamed.PluginValueSetBuilder;

// Calls go through the bridge function: key -99999987 holds the call id, -99999985 the expected result type.
public class NativeAdInfoWrapper implements IMediationNativeAdInfo {
    private final Function<SparseArray<Object>, Object> function;
    /**
     * Starts as EMPTY so the field is never null, even when the constructor's request returns no
     * usable SparseArray.
     */
    private ValueSet valueSet = PluginValueSetBuilder.EMPTY;

    public NativeAdInfoWrapper(Function<SparseArray<Object>, Object> function) {
        if (function == null) {
            function = PluginValueSetBuilder.DEFAULT_PROVIDER;
        }
        this.function = function;
        // Fetch the static values once and keep them as a ValueSet
        SparseArray<Object> o = new SparseArray<>();
        o.put(-99999987,
                -99999986);
        o.put(
                -99999985,
                SparseArray.class
        );
        Object result = function.apply(o);
        // Null or any non-SparseArray reply fails this instanceof test and leaves valueSet as
        // EMPTY.
        if (result instanceof SparseArray) {
            valueSet = PluginValueSetBuilder.fromArray((SparseArray) result).build();
        }
    }

    @Override
    public String getActionText() {
        SparseArray<Object> o = new SparseArray<>(2);
        o.put(
                -99999987,
                268005
        );
        o.put(
                -99999985,
                String.class
        );
        // Direct cast: a null reply comes back as null, and a reply that is not a String throws
        // ClassCastException.
        return (String) function.apply(o);
    }

    @Override
    public int getAdImageMode() {
        SparseArray<Object> o = new SparseArray<>(2);
        o.put(
                -99999987,
                268009
        );
        o.put(
                -99999985,
                int.class
        );
        // Casting Object to int unboxes through Integer. A null reply throws NullPointerException,
        // and a non-Integer reply throws ClassCastException.
        return (int) function.apply(o);
    }

    @Override
    public String getDescription() {
        SparseArray<Object> o = new SparseArray<>(2);
        o.put(
                -99999987,
                268002
        );
        o.put(
                -99999985,
                String.class
        );
        return (String) function.apply(o);
    }

    @Override
    public MediationAdDislike getDislikeDialog(Activity activity) {
        // Sends the activity at key 0 and expects an object back, not a value.
        SparseArray<Object> o = new SparseArray<>(3);
        o.put(
                -99999987,
                268102
        );
        o.put(
                -99999985,
                Object.class
        );
        o.put(
                0,
                activity
        );
        Object result = function.apply(o);
        // The reply becomes the target of a new DislikeAdapter. If toFunction yields null,
        // DislikeAdapter's constructor falls back to the default provider.
        return new DislikeAdapter(DislikeDataHelper.toFunction(result));
    }

    @Override
    public TTAdDislike getDislikeDialog2(Activity activity) {
        // Same argument layout as getDislikeDialog(Activity), but it uses call id 268018 and wraps
        // the reply as a TTAdDislike instead.
        SparseArray<Object> o = new SparseArray<>(3);
        o.put(
                -99999987,
                268018
        );
        o.put(
                -99999985,
                Object.class
        );
        o.put(
                0,
                activity
        );
        Object result = function.apply(o);
        return new TTAdDislikeWrapper(DislikeDataHelper.toFunction(result));
    }


    @Override
    public DislikeInfo getDislikeInfo() {
        // Takes no arguments; the whole reply is handed on to DislikeInfoWrapper through
        // toFunction.
        SparseArray<Object> o = new SparseArray<>(1);
        o.put(
                -99999987,
                268020
        );
        o.put(
                -99999985,
                Object.class
        );
        Object result = function.apply(o);

        return new DislikeInfoWrapper(DislikeDataHelper.toFunction(result));
    }

    @Override
    public String getIconUrl() {
        SparseArray<Object> o = new SparseArray<>(2);
        o.put(
                -99999987,
                268003
        );
        o.put(
                -99999985,
                String.class
        );
        return (String) function.apply(o);
    }

    @Override
    public List<String> getImageList() {
        SparseArray<Object> o = new SparseArray<>(2);
        o.put(
                -99999987,
                268007
        );
        o.put(
                -99999985,
                List.class
        );
        // Unchecked cast: only the List type is checked here. A list holding non-String elements
        // fails later, when an element is read as a String.
        return (List<String>) function.apply(o);
    }

    @Override
    public String getImageUrl() {
        SparseArray<Object> o = new SparseArray<>(2);
        o.put(
                -99999987,
                268004
        );
        o.put(
                -99999985,
                String.class
        );
        return (String) function.apply(o);
    }

    @Override
    public int getInteractionType() {
        SparseArray<Object> o = new SparseArray<>(2);
        o.put(
                -99999987,
                268010
        );
        o.put(
                -99999985,
                int.class
        );
        return (int) function.apply(o);
    }

    @Override
    public MediationNativeAdAppInfo getNativeAdAppInfo() {
        // Reads from the ValueSet cached at construction, not from the function. The app info
        // therefore reflects what the constructor received, not what the bridge holds now.
        Object result = valueSet.objectValue(268101, Object.class);
        return new NativeAdAppInfoWrapper(DislikeDataHelper.toFunction(result));
    }

    @Override
    public String getSource() {
        SparseArray<Object> o = new SparseArray<>(2);
        o.put(
                -99999987,
                268008
        );
        o.put(
                -99999985,
                String.class
        );
        return (String) function.apply(o);

    }

    @Override
    public double getStarRating() {
        SparseArray<Object> o = new SparseArray<>(2);
        o.put(
                -99999987,
                268006
        );
        o.put(
                -99999985,
                double.class
        );
        Object result = function.apply(o);
        // Unboxes through Double, so a null reply throws NullPointerException.
        return (double) result;
    }

    @Override
    public String getTitle() {
        SparseArray<Object> o = new SparseArray<>(2);
        o.put(
                -99999987,
                268001
        );
        o.put(
                -99999985,
                String.class
        );
        return (String) function.apply(o);
    }


    @Override
    public boolean hasDislike() {
        SparseArray<Object> o = new SparseArray<>(2);
        o.put(
                -99999987,
                268012
        );
        o.put(
                -99999985,
                boolean.class
        );
        // Unboxes through Boolean, with the same null and type failures as the other primitive
        // getters.
        return (boolean) function.apply(o);
    }

    @Override
    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> downloadViews, IMediationViewBinder binder) {
        // Eight entries in all. Arguments fill keys 0 to 5 in parameter order, the view lists are
        // passed as given, and only the binder is wrapped, in a ViewBinderWrapper.
        SparseArray<Object> o = new SparseArray<>(8);
        o.put(
                -99999987,
                268011
        );
        o.put(
                0,
                activity
        );
        o.put(
                1,
                container
        );
        o.put(
                2,
                clickViews
        );
        o.put(
                3,
                creativeViews
        );
        o.put(
                4,
                downloadViews
        );
        o.put(
                5,
                new ViewBinderWrapper(binder)
        );
        o.put(
                -99999985,
                Void.class
        );
        function.apply(o);
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        // The activity goes at key 0 and the wrapped callback at key 1. The callback is not kept
        // here, so each call replaces it only on the bridge side.
        SparseArray<Object> o = new SparseArray<>(4);
        o.put(
                -99999987,
                268016
        );
        o.put(
                -99999985,
                Void.class
        );
        o.put(
                0,
                activity
        );
        o.put(
                1,
                new DislikeInteractionCallbackWrapper(callback)
        );
        function.apply(o);
    }

    @Override
    public void setDislikeDialog(TTDislikeDialogAbstract ttdda) {
        SparseArray<Object> o = new SparseArray<>(4);
        o.put(
                -99999987,
                268017
        );
        o.put(
                -99999985,
                Void.class
        );
        o.put(
                0,
                ttdda
        );
        // Calls ttdda.getTTDislikeListViewIds() before anything is sent. A null ttdda throws
        // NullPointerException here, and the request never goes out.
        o.put(
                1,
                DislikeDataHelper.toFunction(ttdda.getTTDislikeListViewIds())
        );
        function.apply(o);
    }

    @Override
    public MediationAdDislike getDislikeDialog(Activity activity, Map<String, Object> options) {
        // Overload that also passes the options map, unchanged, at key 1. It uses its own call id
        // and returns a DislikeAdapter over the reply.
        SparseArray<Object> o = new SparseArray<>(4);
        o.put(
                -99999987,
                268103
        );
        o.put(
                -99999985,
                Object.class
        );
        o.put(
                0,
                activity
        );
        o.put(
                1,
                options
        );
        Object result = function.apply(o);
        return new DislikeAdapter(DislikeDataHelper.toFunction(result));
    }

    @Override
    public TTAdDislike getDislikeDialog(TTDislikeDialogAbstract ttdda) {
        // Same arguments as setDislikeDialog, including the view ids converted to a function. It
        // uses a different call id and returns the reply wrapped as a TTAdDislike.
        SparseArray<Object> o = new SparseArray<>(4);
        o.put(
                -99999987,
                268019
        );
        o.put(
                -99999985,
                Object.class
        );
        o.put(
                0,
                ttdda
        );
        o.put(
                1,
                DislikeDataHelper.toFunction(ttdda.getTTDislikeListViewIds())
        );
        Object result = function.apply(o);
        return new TTAdDislikeWrapper(DislikeDataHelper.toFunction(result));
    }
}
