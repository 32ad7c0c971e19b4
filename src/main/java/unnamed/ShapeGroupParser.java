package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeGroupParser
{
    /**
     * The index of each key here is the case label in parse, so reordering or inserting keys needs
     * the switch updated to match.
     */
    private static JsonReader.Options NAMES = JsonReader.Options.of(
            "nm",
            "p",
            "s",
            "r",
            "hd");

    private ShapeGroupParser()
    {
    }

    public static ShapeGroupModel parse(JsonReader reader, Composition composition) throws IOException
    {
        String name = null;
        AnimatablePointValue<PointF, PointF> position = null;
        AnimatableScaleValue scale = null;
        AnimatableFloatValue rotation = null;
        boolean hidden = false;

        // Reads the fields of an object the caller has already entered. Keys not in NAMES are
        // skipped, and missing ones leave their field null, or false for hidden.
        while (reader.hasNext())
        {
            switch (reader.selectName(NAMES))
            {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    position = AnimatablePointParser.parse(reader, composition);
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
                    reader.skipValue();
            }
        }
        return new ShapeGroupModel(name, position, scale, rotation, hidden);
    }
}
