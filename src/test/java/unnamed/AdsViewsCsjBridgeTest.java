/*
 * Round-trips data through the CSJ SDK's bridge converters. A SparseArray becomes a ValueSet, with
 * a nested array turning into a nested ValueSet. A Result becomes an array and is turned back into
 * a Result. An AdSlot goes through AdSlotParams' array form and is rebuilt. Two smaller tests read
 * a rating from a wrapper built on null and dimensions from a built material.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.bridge.convert.BridgeConverter;
import com.bytedance.sdk.openadsdk.kk.params.AdSlotParams;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.NativeAdInfoWrapper;
import com.bytedance.sdk.openadsdk.pluginvalue.model.data.Dimensions;
import com.bytedance.sdk.openadsdk.pluginvalue.model.data.MaterialInfo2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The CSJ bridge glue: a value array becomes a value set (nested arrays too), a result goes to its array form
 * and back with code, message, success and values, and an ad request survives its trip through the array form.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsViewsCsjBridgeTest {

    @Test
    public void valuesResultsAndAdRequestsCrossTheBridge() {
        // The nested array under key 3 must come out as a ValueSet of its own, which is read back
        // with booleanValue(4).
        SparseArray<Object> nested = new SparseArray<>();
        nested.put(4, true);
        SparseArray<Object> array = new SparseArray<>();
        array.put(1, 7);
        array.put(2, "x");
        array.put(3, nested);
        ValueSet values = BridgeConverter.toValueSet(array);
        assertEquals(7, values.intValue(1));
        assertEquals("x", values.stringValue(2));
        assertTrue(values.objectValue(3, ValueSet.class).booleanValue(4));

        Result result = ResultBuilder.create().setCode(5).setMessage("m").setSuccess(true).setValues(values).build();
        // Converts to the array form and straight back, so any field that either direction drops
        // would show up in the asserts below.
        Result back = BridgeConverter.sparseArrayToResult(BridgeConverter.resultToSparseArray(result));
        assertEquals(5, back.code());
        assertEquals("m", back.message());
        assertTrue(back.isSuccess());
        assertEquals(7, back.values().intValue(1));

        // The image size is 640 by 320, and the height read back through getImgAcceptedHeight must
        // stay 320.
        AdSlot slot = AdSlotParams.toAdSlot(AdSlotParams.toSparseArray(
                new AdSlot.Builder().setCodeId("c1").setAdCount(3).setImageAcceptedSize(640, 320).build()));
        assertEquals("c1", slot.getCodeId());
        assertEquals(3, slot.getAdCount());
        assertEquals(320, slot.getImgAcceptedHeight());
    }

    @Test
    public void anAdRequestKeepsItsCreativeIdThroughTheArrayForm() {
        // The creative id is set on the request alone to check that it survives the array form
        // next to the code id.
        AdSlot slot = AdSlotParams.toAdSlot(AdSlotParams.toSparseArray(
                new AdSlot.Builder().setCodeId("c1").setCreativeId("cr1").build()));
        assertEquals("cr1", slot.getCreativeId());
        assertEquals("c1", slot.getCodeId());
    }

    @Test
    public void aNativeAdInfoAsksTheBridgeForADoubleStarRating() {
        // Built on null, the wrapper must still return a rating rather than throw, and that rating
        // must be exactly 0.0.
        assertEquals(0.0, new NativeAdInfoWrapper(null).getStarRating(), 0.0);
    }

    @Test
    public void aMaterialBuiltWithDimensionsReadsThemBack() {
        // The width is set as the int 640 on a nested Dimensions and read back from the material
        // as the double 640.0.
        MaterialInfo2 material = new MaterialInfo2.MaterialBuilder()
                .setNestedInfo(new Dimensions.DimensionsBuilder().setWidth(640).setHeight(320).build()).build();
        assertEquals(640.0, material.getNestedInfo().getWidth(), 0.0);
    }
}
