/*
 * Reads one shape object from a Lottie JSON stream into a CircleShape. Each key is matched against
 * a fixed name table and handed to a nested parser, and unknown keys are skipped along with their
 * values. Name, position and size stay null when their keys are absent.
 */
package com.airbnb.lottie.parser;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.CircleShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeItemParser {
  /**
   * selectName returns the index within this list, so the case labels in parse depend on this
   * exact order.
   */
  private static JsonReader.Options NAMES = JsonReader.Options.of(
      "nm",
      "p",
      "s",
      "hd",
      "d"
  );

  private ShapeItemParser() {
  }

  public static CircleShape parse(JsonReader reader, LottieComposition composition, int type) throws IOException {
    String name = null;
    AnimatableValue<PointF, PointF> position = null;
    AnimatablePointValue size = null;
    // The direction starts from the type argument, and a later "d" key overrides it; either being
    // 3 means reversed.
    boolean reversed = type == 3;
    boolean hidden = false;
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          position = AnimatablePathValueParser.parseSplitPath(reader, composition);
          break;
        case 2:
          size = ValueParsers.parseTransform(reader, composition);
          break;
        case 3:
          hidden = reader.nextBoolean();
          break;
        case 4:
          reversed = reader.nextInt() == 3;
          break;
        default:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    return new CircleShape(name, position, size, reversed, hidden);
  }
}
