package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeItemParser {
  private static JsonReader.Options NAMES = JsonReader.Options.of(
      "nm",
      "p",
      "s",
      "hd",
      "d"
  );

  private ShapeItemParser() {
  }

  public static ShapeItem parse(JsonReader reader, Composition composition, int type) throws IOException {
    String name = null;
    AnimatablePointValue<PointF, PointF> position = null;
    PathKeyframeAnimation size = null;
    // Starts from the type passed in, but a "d" key read later overrides it: only 3 means
    // reversed.
    boolean reversed = type == 3;
    boolean hidden = false;
    // Keys that never appear leave name, position and size null in the result.
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          position = AnimatablePointParser.parse(reader, composition);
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
          // Any unmatched key goes through these two reader calls.
          reader.〇o08obxxtc();
          reader.〇80obxxtc();
          break;
      }
    }
    return new ShapeItem(name, position, size, reversed, hidden);
  }
}
