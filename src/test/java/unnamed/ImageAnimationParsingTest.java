package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okio.Okio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: keyframe, value and gradient parsing and the composition cache, against the real Lottie. */
@RunWith(RobolectricTestRunner.class)
public class ImageAnimationParsingTest {

    private static JsonReader reader(String json) {
        return JsonReader.of(Okio.buffer(Okio.source(
                new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)))));
    }

    @Test
    public void animatedKeyframeReadsFramesValuesEasingAndTangents() throws IOException {
        LottieComposition composition = new LottieComposition();
        Keyframe<Float> keyframe = KeyframeParser.parse(reader(
                "{\"t\":12,\"s\":[2],\"e\":[4],\"o\":{\"x\":[0.5],\"y\":[0]},\"i\":{\"x\":[0.5],\"y\":[1]},"
                        + "\"to\":[1,2],\"ti\":[3,4],\"zz\":7}"),
                composition, 2f, FloatParser.INSTANCE, true);

        assertEquals(12f, keyframe.startFrame, 0f);
        assertEquals(4f, keyframe.startValue, 0f);
        assertEquals(8f, keyframe.endValue, 0f);
        assertEquals(new PointF(2, 4), keyframe.pathCp1);
        assertEquals(new PointF(6, 8), keyframe.pathCp2);
        // ease-in-out: halfway in time is halfway in value, the start is slower than linear
        assertEquals(0.5f, keyframe.interpolator.getInterpolation(0.5f), 0.01f);
        assertTrue(keyframe.interpolator.getInterpolation(0.1f) < 0.1f);
    }

    @Test
    public void holdKeyframeKeepsStartValueAndStaticKeyframeIsOneValue() throws IOException {
        Keyframe<PointF> hold = KeyframeParser.parse(reader("{\"t\":0,\"s\":[1,1],\"e\":[9,9],\"h\":1}"),
                new LottieComposition(), 1f, PointFParser.INSTANCE, true);
        assertSame(hold.startValue, hold.endValue);

        Keyframe<PointF> still = KeyframeParser.parse(reader("{\"x\":3,\"y\":5}"),
                null, 10f, PointFParser.INSTANCE, false);
        assertEquals(new PointF(30, 50), still.startValue);
        assertTrue(still.isStatic());
    }

    @Test
    public void gradientColorsTakeTheirAlphaFromTheOpacityStops() throws IOException {
        // two colour stops (red at 0, blue at 1), then opacity 0 at position 0 and 1 at position 1
        GradientColor gradient = new GradientColorParser(2).parse(
                reader("[0,1,0,0, 1,0,0,1, 0,0, 1,1]"), 1f);

        assertEquals(0f, gradient.getPositions()[0], 0f);
        assertEquals(1f, gradient.getPositions()[1], 0f);
        assertEquals(Color.argb(0, 255, 0, 0), gradient.getColors()[0]);
        assertEquals(Color.argb(255, 0, 0, 255), gradient.getColors()[1]);
    }

    @Test
    public void compositionCacheKeepsByKeyAndIgnoresNullKeys() {
        LoaderLruCache cache = new LoaderLruCache();
        LottieComposition composition = new LottieComposition();
        cache.putLoader("anim.json", composition);
        cache.putLoader(null, new LottieComposition());

        assertSame(composition, cache.getLoader("anim.json"));
        assertNull(cache.getLoader(null));
        cache.resize(1);
        cache.putLoader("other.json", new LottieComposition());
        assertNull(cache.getLoader("anim.json"));
    }
}
