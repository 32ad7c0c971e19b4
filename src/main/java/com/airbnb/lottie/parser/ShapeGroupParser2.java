/*
 * Reads one JSON object into a RectangleShape. The name, position, scale, rotation and hidden flag
 * are filled from the keys listed in NAMES. Each value is handed to a parser chosen by that key's
 * position in the list. Keys it does not know are skipped, and keys that never appear leave their
 * value null, or false for hidden.
 */
package com.airbnb.lottie.parser;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.RectangleShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeGroupParser2
{
    /**
     * selectName returns the index in this list, so the order must match the switch cases: "nm" is
     * 0 and "hd" is 4. Reordering or inserting entries shifts every case after it.
     */
    private static JsonReader.Options NAMES = JsonReader.Options.of(
            "nm",
            "p",
            "s",
            "r",
            "hd");

    /**
     * Only the static parse method is meant to be used, so no instances are created.
     */
    private ShapeGroupParser2()
    {
    }

    /**
     * No beginObject or endObject is called here, so the reader must already be inside the object,
     * and the caller closes it.
     */
    public static RectangleShape parse(JsonReader reader, LottieComposition composition) throws IOException
    {
        String name = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatablePointValue scale = null;
        AnimatableFloatValue rotation = null;
        boolean hidden = false;

        while (reader.hasNext())
        {
            // A repeated key runs its case again, so the last value read for it wins.
            switch (reader.selectName(NAMES))
            {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    position = AnimatablePathValueParser.parseSplitPath(reader, composition);
                    break;
                case 2:
                    scale = ValueParsers.parseTransform(reader, composition);
                    break;
                case 3:
                    rotation = ValueParsers.parseBooleanValue(reader, composition);
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // Unrecognised keys, and any key the options do not match, are skipped whole
                    // so the loop stays aligned on the next name.
                    reader.skipValue();
            }
        }
        return new RectangleShape(name, position, scale, rotation, hidden);
    }
}
