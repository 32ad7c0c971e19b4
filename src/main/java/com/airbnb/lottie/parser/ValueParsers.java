/*
 * Static helpers that read one animation property from the JSON reader into keyframes and wrap the
 * list in the matching animatable type. Each public method picks a value parser and a scale and
 * hands both to KeyframesParser.parse through one of two private helpers. It then passes the
 * resulting list to the animatable's constructor. parseKeyframes takes the scale from its caller,
 * and here receives Utils.dpScale() for shape and point values and, optionally, for float values.
 * parseKeyframesWithDefault always passes 1.
 */
package com.airbnb.lottie.parser;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.model.animatable.AnimatableTextFrame;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.List;

public class ValueParsers {
  /**
   * Private constructor, so the class is used only through its static methods.
   */
  private ValueParsers() {
  }

  /**
   * Marked nullable to match the list that KeyframesParser.parse may hand back, which the
   * constructors receive unchanged.
   */
  @Nullable
  private static <T> List<Keyframe<T>> parseKeyframes(
      JsonReader reader,
      float scale,
      LottieComposition composition,
      ValueParser<T> valueParser
  ) throws IOException {
    // Both helpers pass false as the last argument, so every method in this class uses the same
    // parse mode and differs only in scale and parser.
    return KeyframesParser.parse(reader, composition, scale, valueParser, false);
  }

  public static AnimatableShapeValue parseScalar(JsonReader reader, LottieComposition composition) throws IOException {
    return new AnimatableShapeValue(parseKeyframes(reader, Utils.dpScale(), composition,
        ShapeDataParser.INSTANCE));
  }

  /**
   * f selects the scale: true passes Utils.dpScale(), false passes 1f, so the keyframe values are
   * read without that factor.
   */
  public static AnimatableFloatValue parseOptionalValue(JsonReader reader, LottieComposition composition, boolean f) throws IOException {
    return new AnimatableFloatValue(parseKeyframes(reader, f ? Utils.dpScale() : 1f, composition,
        FloatParser.INSTANCE));
  }

  public static AnimatableScaleValue parseVector(JsonReader reader, LottieComposition composition) throws IOException {
    return new AnimatableScaleValue(parseKeyframesWithDefault(reader, composition, ScaleXYParser.INSTANCE));
  }

  public static AnimatableColorValue parseShape(JsonReader reader, LottieComposition composition) throws IOException {
    return new AnimatableColorValue(parseKeyframesWithDefault(reader, composition, ColorParser.INSTANCE));
  }

  /**
   * i is handed unchanged to the GradientColorParser constructor; a new parser is created on each
   * call, unlike the shared INSTANCE parsers used elsewhere.
   */
  public static AnimatableGradientColorValue parseIntValue(JsonReader reader, LottieComposition composition, int i) throws IOException {
    return new AnimatableGradientColorValue(parseKeyframesWithDefault(
        reader, composition, new GradientColorParser(i)));
  }

  @Nullable
  private static <T> List<Keyframe<T>> parseKeyframesWithDefault(
      JsonReader reader, LottieComposition composition, ValueParser<T> parser)
      throws IOException {
    // Scale is fixed at 1, used for the vector, colour, gradient, text-frame and integer values
    // that this class never reads with Utils.dpScale().
    return KeyframesParser.parse(reader, composition, 1, parser, false);
  }

  public static AnimatableTextFrame parseColor(JsonReader reader, LottieComposition composition) throws IOException {
    return new AnimatableTextFrame(parseKeyframesWithDefault(reader, composition, DocumentDataParser.INSTANCE));
  }


  public static AnimatableFloatValue parseBooleanValue(JsonReader reader, LottieComposition composition)
      throws IOException {
    // Same as parseOptionalValue with f set to true, so these keyframes are read with
    // Utils.dpScale().
    return ValueParsers.parseOptionalValue(reader, composition, true);
  }

  public static AnimatableIntegerValue parseTextValue(JsonReader reader, LottieComposition composition)
      throws IOException {
    return new AnimatableIntegerValue(parseKeyframesWithDefault(reader, composition, IntegerParser.INSTANCE));
  }

  public static AnimatablePointValue parseTransform(JsonReader reader, LottieComposition composition)
      throws IOException {
    // PathParser output is read with Utils.dpScale(), unlike parseVector, whose ScaleXYParser
    // output is read at scale 1.
    return new AnimatablePointValue(parseKeyframes(reader, Utils.dpScale(), composition,
        PathParser.INSTANCE));
  }
}
