package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.List;

public class ValueParsers {
  private ValueParsers() {
  }

  @Nullable
  private static <T> List<Keyframe<T>> parseKeyframes(
      JsonReader reader,
      float scale,
      Composition composition,
      ValueParser<T> valueParser
  ) throws IOException {
    return KeyframesParser.parse(reader, composition, scale, valueParser);
  }

  public static AnimatableScalarValue parseScalar(JsonReader reader, Composition composition) throws IOException {
    return new AnimatableScalarValue(parseKeyframes(reader, CurveKeys.getDefaultValue(), composition,
        ScalarParser.INSTANCE));
  }

  public static AnimatableFloat parseOptionalValue(JsonReader reader, Composition composition, boolean f) throws IOException {
    return new AnimatableFloat(parseKeyframes(reader, f ? CurveKeys.getDefaultValue() : 1f, composition,
        FloatParser.INSTANCE));
  }

  public static PathSeries parseVector(JsonReader reader, Composition composition) throws IOException {
    return new PathSeries(parseKeyframesWithDefault(reader, composition, VectorParser.INSTANCE));
  }

  public static AnimatableColorValue parseShape(JsonReader reader, Composition composition) throws IOException {
    return new AnimatableColorValue(parseKeyframesWithDefault(reader, composition, ColorParser.INSTANCE));
  }

  public static AnimatableData parseIntValue(JsonReader reader, Composition composition, int i) throws IOException {
    return new AnimatableData(parseKeyframesWithDefault(
        reader, composition, new GradientColorParser(i)));
  }

  @Nullable
  private static <T> List<Keyframe<T>> parseKeyframesWithDefault(
      JsonReader reader, Composition composition, ValueParser<T> parser)
      throws IOException {
    return KeyframesParser.parse(reader, composition, 1, parser);
  }

  public static AnimatableTransform parseColor(JsonReader reader, Composition composition) throws IOException {
    return new AnimatableTransform(parseKeyframesWithDefault(reader, composition, TransformParser.INSTANCE));
  }


  public static AnimatableFloat parseBooleanValue(JsonReader reader, Composition composition)
      throws IOException {
    return ValueParsers.parseOptionalValue(reader, composition, true);
  }

  public static AnimatableIntegerValue parseTextValue(JsonReader reader, Composition composition)
      throws IOException {
    return new AnimatableIntegerValue(parseKeyframesWithDefault(reader, composition, IntegerParser.INSTANCE));
  }

  public static PathKeyframeAnimation parseTransform(JsonReader reader, Composition composition)
      throws IOException {
    return new PathKeyframeAnimation(parseKeyframes(reader, CurveKeys.getDefaultValue(), composition,
        PathParser.INSTANCE));
  }
}
