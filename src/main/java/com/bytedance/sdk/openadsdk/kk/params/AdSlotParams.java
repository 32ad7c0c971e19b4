/*
 * Converts an AdSlot to and from a SparseArray keyed by integers, using PluginValueSetBuilder in
 * both directions. toSparseArray writes each slot field under its key and stores reward name,
 * reward amount and icon-style support as Suppliers that are read lazily. toAdSlot reads the same
 * keys back into an AdSlot.Builder, so a key changed on one side must also change on the other.
 * Load types travel as integer codes through the two private helpers. A mediation slot travels
 * wrapped and is recovered on read through MediationSlotHolder.
 */
package com.bytedance.sdk.openadsdk.kk.params;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.bridge.value.helper.DislikeDataHelper;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.value.slot.MediationAdSlotWrapper;

import java.util.function.Function;
import java.util.function.Supplier;

import unnamed.PluginValueSetBuilder;

public class AdSlotParams {

    public static final SparseArray<Object> toSparseArray(AdSlot adSlot) {
        // A null slot gives an empty array rather than null.
        if (adSlot == null) return new SparseArray<>();
        PluginValueSetBuilder builder = PluginValueSetBuilder.create();
        builder.putString(260001, adSlot.getAdId());
        builder.putString(260002, adSlot.getCreativeId());
        builder.putString(260003, adSlot.getExt());
        builder.putString(260004, adSlot.getCodeId());
        builder.putBoolean(260005, adSlot.isAutoPlay());
        builder.putInt(260006, adSlot.getImgAcceptedWidth());
        builder.putInt(260007, adSlot.getImgAcceptedHeight());
        builder.putFloat(260008, adSlot.getExpressViewAcceptedWidth());
        builder.putFloat(260009, adSlot.getExpressViewAcceptedHeight());
        builder.putBoolean(260010, adSlot.isSupportDeepLink());
        builder.putBoolean(260011, adSlot.isSupportRenderConrol());
        builder.putInt(2600012, adSlot.getAdCount());
        builder.putString(260013, adSlot.getMediaExtra());
        builder.putString(260014, adSlot.getUserID());
        builder.putInt(260015, adSlot.getOrientation());
        builder.putInt(260016, adSlot.getNativeAdType());
        builder.putObject(260017, adSlot.getExternalABVid());
        builder.putInt(260018, adSlot.getAdloadSeq());
        builder.putString(260019, adSlot.getPrimeRit());
        builder.putInt(260020, adSlot.getAdType());
        builder.putString(260021, adSlot.getBidAdm());
        builder.putString(260022, adSlot.getUserData());
        // Stores an Integer code instead of the enum, and stores null when the load type is null.
        builder.putObject(260023, toLoadTypeCode(adSlot.getAdLoadType()));
        builder.putObject(260024, (Supplier<String>) () -> adSlot.getRewardName());
        builder.putObject(260025, (Supplier<Integer>) () -> adSlot.getRewardAmount());
        builder.putObject(260026, (Supplier<Boolean>) () -> adSlot.isSupportIconStyle());
        // The mediation key is written only when the slot has a mediation slot; otherwise the key
        // is absent from the array.
        if (adSlot.getMediationAdSlot() != null) {
            builder.putObject(8260028, new MediationAdSlotWrapper(adSlot.getMediationAdSlot()));
        }
        return builder.build().sparseArray();
    }

    public static AdSlot toAdSlot(SparseArray<Object> sparseArray) {
        final AdSlot.Builder builder = new AdSlot.Builder();
        final ValueSet valueSet = PluginValueSetBuilder.fromArray(sparseArray).build();
        // When no value set comes back, every field is skipped and an AdSlot with the builder's
        // defaults is returned.
        if (valueSet != null) {
            // DislikeDataHelper turns the object stored under the mediation key into a function.
            // The holder calls that function while the chain below runs, at setMediationAdSlot, to
            // get the IMediationAdSlot.
            final MediationSlotHolder holder = new MediationSlotHolder(DislikeDataHelper.toFunction(valueSet.objectValue(8260028, Object.class)));
            builder.setAdId(valueSet.stringValue(260001))
                    .setCreativeId(valueSet.stringValue(260002))
                    .setExt(valueSet.stringValue(260003))
                    .setCodeId(valueSet.stringValue(260004))
                    .setIsAutoPlay(valueSet.booleanValue(260005))
                    .setImageAcceptedSize(valueSet.intValue(260006), valueSet.intValue(260007))
                    .setExpressViewAcceptedSize(valueSet.floatValue(260008), valueSet.floatValue(260009))
                    .setSupportDeepLink(valueSet.booleanValue(260010))
                    .setAdCount(valueSet.intValue(2600012))
                    .setMediaExtra(valueSet.stringValue(260013))
                    .setUserID(valueSet.stringValue(260014))
                    .setExternalABVid(valueSet.objectValue(260017, int[].class))
                    .setAdloadSeq(valueSet.intValue(260018))
                    .setPrimeRit(valueSet.stringValue(260019))
                    .setAdType(valueSet.intValue(260020))
                    .withBid(valueSet.stringValue(260021))
                    .setUserData(valueSet.stringValue(260022))
                    .setAdLoadType(fromLoadTypeCode(valueSet.intValue(260023)))
                    .setMediationAdSlot(holder.getMediationAdSlot())
                    .setOrientation(valueSet.intValue(260015))
                    .setRewardName(valueSet.objectValue(260024, String.class))
                    .setRewardAmount(valueSet.intValue(260025));

            // supportRenderControl is called only when the stored boolean is true; otherwise the
            // builder keeps its default.
            if (valueSet.booleanValue(260011)) {
                builder.supportRenderControl();
            }
        }
        return builder.build();
    }


    /**
     * Maps UNKNOWN to -1, PRELOAD to 1 and LOAD to 3; null or any other constant gives null. For
     * example, LOAD becomes 3, which fromLoadTypeCode turns back into LOAD.
     */
    private static Integer toLoadTypeCode(TTAdLoadType loadType) {
        if (loadType == null) return null;
        if (loadType == TTAdLoadType.UNKNOWN) return -1;
        if (loadType == TTAdLoadType.LOAD) return 3;
        if (loadType == TTAdLoadType.PRELOAD) return 1;
        return null;
    }

    /**
     * Reverses toLoadTypeCode: 3 gives LOAD and 1 gives PRELOAD. Any other code, including -1,
     * gives UNKNOWN.
     */
    private static TTAdLoadType fromLoadTypeCode(int loadTypeCode) {
        if (loadTypeCode == 3) return TTAdLoadType.LOAD;
        if (loadTypeCode == 1) return TTAdLoadType.PRELOAD;
        return TTAdLoadType.UNKNOWN;
    }

    /**
     * Holds the function recovered from the serialized mediation slot and turns its reply into an
     * IMediationAdSlot.
     */
    public static class MediationSlotHolder {

        private Function<SparseArray<Object>, Object> function;

        public MediationSlotHolder(Function<SparseArray<Object>, Object> function) {
            this.function = function;
        }

        public IMediationAdSlot getMediationAdSlot() {
            // Asks the wrapped function for the mediation ad slot.
            SparseArray<Object> sparseArray = new SparseArray<>();
            // The request array holds a single entry, the value 8260031 under key -99999987, and
            // it is the function's only argument.
            sparseArray.put(-99999987, 8260031);
            Object object = function.apply(sparseArray);
            // A reply that is not an IMediationAdSlot, including null, gives null, so the builder
            // never receives a value of the wrong type.
            if (object instanceof IMediationAdSlot) {
                return (IMediationAdSlot) object;
            }
            return null;
        }

    }


}
