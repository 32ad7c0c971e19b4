/*
 * Singleton parser that reads a PointF from a Lottie JsonReader by passing the reader and scale to
 * JsonUtils3.jsonToPoint. The private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser implements JsonValueParser<PointF> {
    public static final PointFParser INSTANCE;
    
    private PointFParser() {
    }
    
    @Override
    public PointF parse(final JsonReader reader, final float scale) throws IOException {
        return JsonUtils3.jsonToPoint(reader, scale);
    }
    
    static {
        INSTANCE = new PointFParser();
    }
}
