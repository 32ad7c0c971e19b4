/*
 * Stateless singleton that reads the next JSON number through JsonUtils3.nextFloat and multiplies
 * it by scale, so 0.5 with scale 2 yields 1.0.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class FloatParser implements JsonValueParser<Float> {
  public static final FloatParser INSTANCE = new FloatParser();

  private FloatParser() {
  }

  @Override public Float parse(JsonReader reader, float scale) throws IOException {
    return JsonUtils3.nextFloat(reader) * scale;
  }
}
