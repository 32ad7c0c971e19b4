/*
 * Parses one font-character JSON object into a FontCharacter. Keys are matched to NAMES by index,
 * and glyph shapes are collected from the nested data.shapes array through ContentModelParser. The
 * reader must sit at the object's start, and the method consumes it through its closing brace. A
 * repeated key overwrites the earlier value, except for shapes, which accumulate.
 */
package com.airbnb.lottie.parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.FontCharacter;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FontCharacterParser2 {
    /**
     * The if chain relies on this order: 0 ch, 1 size, 2 w, 3 style, 4 fFamily, 5 data. Reordering
     * the keys sends values into the wrong fields.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("ch", "size", "w", "style", "fFamily", "data");
    private static final JsonReader.Options SHAPES_NAME = JsonReader.Options.of("shapes");

    private FontCharacterParser2() {
    }

    /**
     * Missing fields keep their defaults: character 0, size and width 0.0, style and fontFamily
     * null.
     */
    public static FontCharacter parseFontCharacter(JsonReader reader, LottieComposition parseContext) throws IOException {
        List<ShapeGroup> shapes = new ArrayList<>();
        reader.beginObject();
        String style = null;
        String fontFamily = null;
        char character = 0;
        double size = 0.0d;
        double width = 0.0d;
        while (reader.hasNext()) {
            int nameIndex = reader.selectName(NAMES);
            if (nameIndex == 0) {
                // Only the first char is kept; an empty string throws
                // StringIndexOutOfBoundsException.
                character = reader.nextString().charAt(0);
            } else if (nameIndex != 1) {
                // The chain tests are negated, so each index is handled in the else of the test
                // that excludes it. For example, index 2 (w) reaches the else that reads width.
                if (nameIndex != 2) {
                    if (nameIndex != 3) {
                        if (nameIndex != 4) {
                            if (nameIndex != 5) {
                                // Names not in NAMES select -1, and both name and value are
                                // skipped.
                                reader.skipName();
                                reader.skipValue();
                            } else {
                                // The value of "data" must be an object, or beginObject throws.
                                reader.beginObject();
                                while (reader.hasNext()) {
                                    // Inside "data" only "shapes" is read; repeated "data" or
                                    // "shapes" entries append to the same list.
                                    if (reader.selectName(SHAPES_NAME) != 0) {
                                        reader.skipName();
                                        reader.skipValue();
                                    } else {
                                        // The value of "shapes" must be an array, or beginArray
                                        // throws.
                                        reader.beginArray();
                                        while (reader.hasNext()) {
                                            // Each shape must parse to a ShapeGroup, otherwise the
                                            // cast throws ClassCastException.
                                            shapes.add((ShapeGroup) ContentModelParser.parse(reader, parseContext));
                                        }
                                        reader.endArray();
                                    }
                                }
                                reader.endObject();
                            }
                        } else {
                            fontFamily = reader.nextString();
                        }
                    } else {
                        style = reader.nextString();
                    }
                } else {
                    // Width and size are read as doubles.
                    width = reader.nextDouble();
                }
            } else {
                size = reader.nextDouble();
            }
        }
        // Closes the character object, leaving the reader after it for the caller.
        reader.endObject();
        // Without a "data" entry the shapes list is empty, not null.
        return new FontCharacter(shapes, character, size, width, style, fontFamily);
    }
}
