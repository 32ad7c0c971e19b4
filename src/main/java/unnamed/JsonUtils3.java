/*
 * nextFloat also serves jsonToPoint's object form, reading each of x and y, and parsePoint only
 * forwards to jsonToPoint.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * JSON reading helpers of the animation parsers: a number (or the first number of an array) and
 * a point written as an array, an object with "x" and "y", or two bare numbers. Points are
 * multiplied by the given scale.
 */
public class JsonUtils3 {
    private static final JsonReader.Options POINT_NAMES = JsonReader.Options.of("x", "y");

    private JsonUtils3() {
    }

    public static float nextFloat(JsonReader reader) throws IOException {
        JsonReader.Token token = reader.peek();
        switch (token) {
            case NUMBER:
                return (float) reader.nextDouble();
            // An array yields its first number, and the remaining values are skipped so the reader
            // ends past the closing bracket. For example, [3, 9] gives 3.
            case BEGIN_ARRAY:
                reader.beginArray();
                float value = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return value;
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
    }

    public static PointF parsePoint(JsonReader reader, float scale) throws IOException {
        return jsonToPoint(reader, scale);
    }

    public static PointF jsonToPoint(JsonReader reader, float scale) throws IOException {
        JsonReader.Token token = reader.peek();
        switch (token) {
            // In the bare-number form the point is the next two numbers of the enclosing array.
            // The rest of that array's values are skipped, but the array itself is left open for
            // the caller to close.
            case NUMBER: {
                float x = (float) reader.nextDouble();
                float y = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                return new PointF(x * scale, y * scale);
            }
            // Values after the first two are skipped up to END_ARRAY, and then the array is
            // closed. For example, [1, 2, 0] with scale 2 gives (2, 4).
            case BEGIN_ARRAY: {
                reader.beginArray();
                float x = (float) reader.nextDouble();
                float y = (float) reader.nextDouble();
                while (reader.peek() != JsonReader.Token.END_ARRAY) {
                    reader.skipValue();
                }
                reader.endArray();
                return new PointF(x * scale, y * scale);
            }
            // A coordinate absent from the object stays 0. A present one may be a number or an
            // array whose first number is taken.
            case BEGIN_OBJECT: {
                float x = 0f;
                float y = 0f;
                reader.beginObject();
                while (reader.hasNext()) {
                    switch (reader.selectName(POINT_NAMES)) {
                        case 0:
                            x = nextFloat(reader);
                            break;
                        case 1:
                            y = nextFloat(reader);
                            break;
                        // selectName matched neither x nor y, so both the name and its value are
                        // skipped.
                        default:
                            reader.skipName();
                            reader.skipValue();
                    }
                }
                reader.endObject();
                return new PointF(x * scale, y * scale);
            }
            default:
                throw new IllegalArgumentException("Unknown point starts with " + token);
        }
    }
}
