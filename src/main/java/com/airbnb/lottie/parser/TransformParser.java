/*
 * Reads a Lottie transform's JSON keys into animatable values and builds an AnimatableTransform
 * from them. parseTransform walks the keys in one pass, maps each key through NAMES to a case,
 * hands it to AnimatablePathValueParser or AnimatableValueParser, and skips unknown keys. After
 * all keys are read, the helper checks null out each component that is static at its identity
 * value (zero offset, zero angle, unit scale), so only parts that change something reach the
 * transform. Opacity and the start and end opacities are passed through as read.
 */
package com.airbnb.lottie.parser;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;

public class TransformParser {

    /**
     * The index of each key here is the case number in parseTransform's switch, so reordering or
     * inserting keys changes which parser handles which key.
     */
    private static JsonReader.Options NAMES = JsonReader.Options
            .of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");

    private static JsonReader.Options KEY_NAMES = JsonReader.Options.of("k");

    private TransformParser() {
    }

    /**
     * A missing anchor point, or one static at (0,0) in its first keyframe, counts as default.
     */
    private static boolean isDefaultPosition(AnimatablePathValue anchorPoint) {
        if (anchorPoint == null) {
            return true;
        }
        return anchorPoint.isStatic() && anchorPoint.getKeyframes().get(0).startValue
                .equals(0f, 0f);
    }

    private static boolean isZeroRotation(AnimatableFloatValue rotation) {
        return rotation == null || (rotation.isStatic()
                && rotation.getKeyframes().get(0).startValue == 0f);
    }

    private static boolean isZeroStartValue(AnimatableFloatValue startValue) {
        return startValue == null || (startValue.isStatic()
                && startValue.getKeyframes().get(0).startValue == 0f);
    }

    public static AnimatableTransform parseTransform(JsonReader reader, LottieComposition parseContext)
            throws IOException {
        AnimatablePathValue anchorPoint = null;
        AnimatableScaleValue scale = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatableFloatValue rotation = null;

        AnimatableIntegerValue opacity = null;

        AnimatableFloatValue skew = null;
        AnimatableFloatValue skewAngle = null;

        // The reader may sit at the transform object or already be inside an enclosing object; in
        // the second case the remaining keys of that object are consumed, and closing it is left
        // to the caller.
        boolean isObject = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
        if (isObject) {
            reader.beginObject();
        }
        AnimatableFloatValue startOpacity = null;
        AnimatableFloatValue endOpacity = null;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    // The anchor point is wrapped in an object under the "k" key
                    reader.beginObject();
                    while (reader.hasNext()) {
                        // Keys other than "k" inside the anchor wrapper are skipped with their
                        // values; if "k" appears twice, the later value wins.
                        if (reader.selectName(KEY_NAMES) != 0) {
                            reader.skipName();
                            reader.skipValue();
                            continue;
                        }
                        anchorPoint = AnimatablePathValueParser.parse(reader, parseContext);
                    }
                    reader.endObject();
                    break;
                case 1:
                    // Position may come back as a split-dimension value, which isDefaultPointValue
                    // never discards.
                    position = AnimatablePathValueParser.parseSplitPath(reader, parseContext);
                    break;
                case 2:
                    scale = AnimatableValueParser.parseScale(reader, parseContext);
                    break;
                // "rz" logs a warning and then falls through to be parsed exactly like "r", so
                // either key sets rotation and the later one wins.
                case 3:
                    parseContext.addWarning("Lottie doesn't support 3D layers.");
                    //fall through.
                case 4:
                    rotation = AnimatableValueParser.parseFloat(reader, parseContext, false);
                    // A rotation with no keyframes gets a constant 0 keyframe from frame 0 to the
                    // composition's end frame, and a null first start value is replaced the same
                    // way, so isZeroStartValue always finds a keyframe with a value at get(0).
                    if (rotation.getKeyframes().isEmpty()) {
                        rotation.getKeyframes()
                                .add(new Keyframe<>(parseContext, 0f, 0f, null, 0, Float
                                        .valueOf(parseContext.getEndFrame())));
                    } else if (rotation.getKeyframes().get(0).startValue == null) {
                        rotation.getKeyframes()
                                .set(0, new Keyframe<>(parseContext, 0f, 0f, null, 0, Float
                                        .valueOf(parseContext.getEndFrame())));
                    }
                    break;
                case 5:
                    opacity = AnimatableValueParser.parseInteger(reader, parseContext);
                    break;
                case 6:
                    startOpacity = AnimatableValueParser.parseFloat(reader, parseContext, false);
                    break;
                case 7:
                    endOpacity = AnimatableValueParser.parseFloat(reader, parseContext, false);
                    break;
                case 8:
                    skew = AnimatableValueParser.parseFloat(reader, parseContext, false);
                    break;
                case 9:
                    skewAngle = AnimatableValueParser.parseFloat(reader, parseContext, false);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        if (isObject) {
            reader.endObject();
        }

        // Defaults are dropped only after every key is read, so key order does not matter.
        // Example: a scale static at (1,1) becomes null, while a scale animating from (1,1) to
        // (2,2) is kept because it is not static.
        if (isDefaultPosition(anchorPoint)) {
            anchorPoint = null;
        }
        if (isDefaultPointValue(position)) {
            position = null;
        }
        if (isZeroStartValue(rotation)) {
            rotation = null;
        }
        if (isDefaultScale(scale)) {
            scale = null;
        }
        // Skew and skew angle use the same static-zero test as rotation, so a skew fixed at 0 is
        // dropped.
        if (isZeroRotation(skew)) {
            skew = null;
        }
        if (isZeroOffset(skewAngle)) {
            skewAngle = null;
        }

        // A null component means the default for that part; opacity, start opacity and end opacity
        // are never nulled here.
        return new AnimatableTransform(anchorPoint, position, scale, rotation, opacity,startOpacity,endOpacity, skew, skewAngle);
    }

    /**
     * A missing position, or a position that is not split-dimension and is static at (0,0), counts
     * as default and is dropped by parseTransform.
     */
    private static boolean isDefaultPointValue(
            AnimatableValue<PointF, PointF> position) {
        if (position == null) {
            return true;
        }
        // An AnimatableSplitDimensionPathValue is kept even when it is static at (0,0).
        return !(position instanceof AnimatableSplitDimensionPathValue) && position.isStatic() &&
                position.getKeyframes().get(0).startValue
                        .equals(0f, 0f);
    }

    /**
     * Unit scale is (1,1), not (0,0), because scale multiplies; a static (1,1) scale leaves the
     * layer unchanged and is dropped.
     */
    private static boolean isDefaultScale(AnimatableScaleValue scale) {
        return scale == null || (scale.isStatic()
                && scale.getKeyframes().get(0).startValue
                .equals(1f, 1f));
    }

    private static boolean isZeroOffset(AnimatableFloatValue skewAngle) {
        if (skewAngle == null) {
            return true;
        }
        return skewAngle.isStatic() && skewAngle.getKeyframes().get(0).startValue == 0f;
    }
}
