/*
 * Parses a flat JSON number list into a GradientColor: colorPoints groups of position, red, green
 * and blue (each 0..1), then optional pairs of opacity position and opacity. parse builds opaque
 * colors from the groups, then applyAlphaStops sets each color's alpha by interpolating the
 * opacity stops at that color's position. When colorPoints starts at -1, the first parse sets it
 * from the value count and later parses keep that count.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.IntRange;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.utils.MiscUtils;

public class GradientColorParser implements JsonValueParser<GradientColor> {
    /**
     * Number of color stops; -1 means work it out from the value count on the next parse.
     */
    private int colorPoints;

    public GradientColorParser(int colorPoints) {
        this.colorPoints = colorPoints;
    }

    @IntRange(from = 0, to = 255)
    private int interpolateAlpha(double position, double[] positions, double[] opacities) {
        double lerp;
        int i = 1;
        while (true) {
            if (i >= positions.length) {
                lerp = opacities[opacities.length - 1];
                break;
            }
            int previous = i - 1;
            double lastPosition = positions[previous];
            double thisPosition = positions[i];
            if (positions[i] >= position) {
                lerp = MiscUtils.lerp(opacities[previous], opacities[i], MiscUtils.clamp((position - lastPosition) / (thisPosition - lastPosition), 0, 1));
                break;
            }
            i++;
        }
        return (int) (lerp * 255.0d);
    }

    // Values after the color stops are alternating opacity positions and opacities.
    private void applyAlphaStops(GradientColor gradientColor, List<Float> list) {
        int length = this.colorPoints * 4;
        if (list.size() <= length) {
            return;
        }
        // Each trailing pair is one opacity stop; with 2 color points the stops begin at index 8.
        int size = (list.size() - length) / 2;
        double[] positions = new double[size];
        double[] opacities = new double[size];
        int colorIndex = 0;
        int stopIndex = 0;
        for (int i = length; i < list.size(); i++) {
            // Parity works on the absolute index because length is a multiple of four, so even
            // indices are positions and odd ones are opacities.
            if (i % 2 == 0) {
                positions[stopIndex] = list.get(i).floatValue();
            } else {
                opacities[stopIndex] = list.get(i).floatValue();
                stopIndex++;
            }
        }
        while (colorIndex < gradientColor.getSize()) {
            int color = gradientColor.getColors()[colorIndex];
            gradientColor.getColors()[colorIndex] = Color.argb(interpolateAlpha(gradientColor.getPositions()[colorIndex], positions, opacities), Color.red(color), Color.green(color), Color.blue(color));
            colorIndex++;
        }
    }

    @Override
    public GradientColor parse(JsonReader reader, float scale) throws IOException {
        List<Float> values = new ArrayList<>();
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            values.add(Float.valueOf((float) reader.nextDouble()));
        }
        if (isArray) {
            reader.endArray();
        }
        if (this.colorPoints == -1) {
            // For example, 12 values give 3 color points.
            this.colorPoints = values.size() / 4;
        }
        float[] positions = new float[this.colorPoints];
        int[] colors = new int[this.colorPoints];
        // Red and green persist across iterations until the blue value of the same group completes
        // the color.
        int red = 0;
        int green = 0;
        for (int i = 0; i < this.colorPoints * 4; i++) {
            int colorIndex = i / 4;
            double value = values.get(i).floatValue();
            int component = i % 4;
            if (component == 0) {
                positions[colorIndex] = (float) value;
            } else if (component == 1) {
                red = (int) (value * 255.0d);
            } else if (component == 2) {
                green = (int) (value * 255.0d);
            } else if (component == 3) {
                colors[colorIndex] = Color.argb(255, red, green, (int) (value * 255.0d));
            }
        }
        GradientColor gradientColor = new GradientColor(positions, colors);
        // Alpha runs last because it reads the color positions just built.
        applyAlphaStops(gradientColor, values);
        return gradientColor;
    }
}
