/*
 * Builds a Keyframe from one JSON keyframe entry, choosing between a single static value and an
 * animated object. For the animated form, a field loop maps each key through NAMES to a switch
 * case and collects frame, start and end values, easing control points, a hold flag and path
 * control points. After the object is closed, an interpolator is chosen: linear for held or
 * point-less keyframes, otherwise a bezier path interpolator built from the clamped points. Bezier
 * interpolators are shared through a static hash-keyed cache of weak references, read and written
 * under the class lock.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.ref.WeakReference;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.utils.Utils;

public class KeyframeParser {

    /**
     * Bound applied to control-point y values before they are normalized; x values are bounded by
     * scale instead.
     */
    private static final float Y_LIMIT = 100f;

    private static final Interpolator linearInterpolator = new LinearInterpolator();
    /**
     * Created lazily by getInterpolatorCache; keys are hashes of clamped control points, and weak
     * values let interpolators that are no longer in use be collected.
     */
    private static SparseArrayCompat<WeakReference<Interpolator>> interpolatorCache;

    @Nullable
    private static WeakReference<Interpolator> getCachedInterpolator(int hash) {
        synchronized (KeyframeParser.class) {
            return getInterpolatorCache().get(hash);
        }
    }

    /**
     * Writes the field directly, so the map must already exist; parseBezierKeyframe ensures this
     * by always calling getCachedInterpolator before this method.
     */
    private static void cacheInterpolator(int hash, WeakReference<Interpolator> interpolator) {
        synchronized (KeyframeParser.class) {
            interpolatorCache.put(hash, interpolator);
        }
    }

    private static <T> Keyframe<T> parseBezierKeyframe(
            LottieComposition composition, JsonReader reader, float scale,  JsonValueParser<T> valueParser)
            throws IOException {
        T startValue = null;
        T endValue = null;
        float startFrame = 0f;
        boolean hold = false;
        PointF cp1 = null;
        PointF cp2 = null;
        PointF pathCp1 = null;
        PointF pathCp2 = null;

        reader.beginObject();

        while (reader.hasNext()) {
            // Each case number is the position of a key in NAMES, so reordering that list changes
            // which field each case fills.
            switch (reader.selectName(NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    cp1 = JsonUtils3.parsePoint(reader, scale);
                    break;
                case 4:
                    cp2 = JsonUtils3.parsePoint(reader, scale);
                    break;
                case 5:
                    // Only the integer 1 turns hold on; any other value leaves it off.
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    pathCp1 = JsonUtils3.parsePoint(reader, scale);
                    break;
                case 7:
                    pathCp2 = JsonUtils3.parsePoint(reader, scale);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        Interpolator interpolator;

        // Hold takes priority over any control points: the end value becomes the start value, so
        // the keyframe stays constant until the next one.
        if (hold) {
            interpolator = linearInterpolator;
            endValue = startValue;
        } else if (cp1 != null && cp2 != null){
            // Example with scale 2: cp1 parsed as (3, 250) is clamped to (2, 100) and then passed
            // to the interpolator as (1, 50) after division by scale.
            cp1.x = MiscUtils.clamp(cp1.x, -scale, scale);
            cp1.y = MiscUtils.clamp(cp1.y, -Y_LIMIT, Y_LIMIT);
            cp2.x = MiscUtils.clamp(cp2.x, -scale, scale);
            cp2.y = MiscUtils.clamp(cp2.y, -Y_LIMIT, Y_LIMIT);
            int hash = Utils.hashFor(cp1.x, cp1.y, cp2.x, cp2.y);
            WeakReference<Interpolator> interpolatorRef = getCachedInterpolator(hash);
            Interpolator maybeInterpolator = null;
            if (interpolatorRef != null) {
                maybeInterpolator = interpolatorRef.get();
            }
            // A cached reference can outlive its interpolator after collection, so an empty
            // reference is treated like a cache miss and a new interpolator is built.
            if (interpolatorRef == null || maybeInterpolator == null) {
                interpolator = PathInterpolatorCompat.create(cp1.x / scale,
                        cp1.y / scale, cp2.x / scale, cp2.y / scale);
                try {
                    cacheInterpolator(hash, new WeakReference<>(interpolator));
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Caching is best effort; on failure the interpolator
                    // is just recreated the next time it is needed.
                }
            } else {
                interpolator = maybeInterpolator;
            }
        } else {
            interpolator = linearInterpolator;
        }

        Keyframe<T> keyframe = new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
        keyframe.pathCp1 = pathCp1;
        keyframe.pathCp2 = pathCp2;
        return keyframe;
    }

    public static <T> Keyframe<T> parse(
            JsonReader reader, LottieComposition composition, float scale, JsonValueParser<T> valueParser, boolean isAnimated)
            throws IOException {
        // The caller's flag alone selects the form; a non-animated entry is parsed as a bare value
        // with no frame or interpolator.
        if (isAnimated) {
            return parseBezierKeyframe(composition, reader, scale, valueParser);
        }
        return parseValueKeyframe(reader, scale, valueParser);
    }

    private static <T> Keyframe<T> parseValueKeyframe(
            JsonReader reader, float scale,  JsonValueParser<T> valueParser)
            throws IOException {
        T value = valueParser.parse(reader, scale);
        return new Keyframe<>(value);
    }

    private static SparseArrayCompat<WeakReference<Interpolator>> getInterpolatorCache() {
        if (interpolatorCache == null) {
            interpolatorCache = new SparseArrayCompat<>();
        }
        return interpolatorCache;
    }
    /**
     * The key order defines the switch cases: t frame, s start, e end, o and i easing points, h
     * hold, to and ti path points.
     */
    public static JsonReader.Options NAMES =
            JsonReader.Options.of(
                    "t", "s", "e", "o", "i", "h", "to", "ti");
}
