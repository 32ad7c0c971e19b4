/*
 * Holds the settings of a gradient-painted stroke as final fields, fixed once by the constructor.
 * The getters return the stored references and values unchanged. toContent builds the drawable
 * content for this model by passing the drawable, the layer and this object to a new GradientFill.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;

import java.util.List;

public class GradientStrokeData implements ContentModel {
    private final String name;
    private final GradientType gradientType;
    private final AnimatableData startPoint;
    private final AnimatableIntegerValue endPoint;
    private final PathKeyframeAnimation opacity;
    private final PathKeyframeAnimation colorStops;
    private final AnimatableFloat startWidth;
    private final ShapeStroke.LineCapType capType;
    private final ShapeStroke.LineJoinType joinType;
    /**
     * Stored as given, with no range check.
     */
    private final float miterLimit;
    private final List<AnimatableFloat> dashPattern;
    /**
     * The only field marked nullable; getDashOffset passes a null straight through, so callers
     * must check for it.
     */
    @Nullable
    private final AnimatableFloat dashOffset;
    private final boolean hidden;

    /**
     * Accepts every argument without validation; only dashOffset is annotated as allowed to be
     * null.
     */
    public GradientStrokeData(String name, GradientType gradientType, AnimatableData startPoint, AnimatableIntegerValue endPoint, PathKeyframeAnimation opacity, PathKeyframeAnimation colorStops,
                 AnimatableFloat startWidth, ShapeStroke.LineCapType capType, ShapeStroke.LineJoinType joinType, float miterLimit, List<AnimatableFloat> dashPattern, @Nullable AnimatableFloat dashOffset, boolean hidden)
    {
        this.name = name;
        this.gradientType = gradientType;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.opacity = opacity;
        this.colorStops = colorStops;
        this.startWidth = startWidth;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        // The list reference itself is kept, not a copy, so later changes the caller makes to it
        // are visible through getDashPattern.
        this.dashPattern = dashPattern;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }

    @Override
    public Content toContent(LottieDrawable drawable, Layer layer) {
        // Creates a new GradientFill on each call and passes this model itself rather than
        // individual values.
        return new GradientFill(drawable, layer, this);
    }

    public AnimatableIntegerValue getEndPoint() {
        return endPoint;
    }

    public GradientType getGradientType() {
        return gradientType;
    }

    /**
     * Returns the flag fixed at construction; nothing in this class changes it.
     */
    public boolean isHidden() {
        return hidden;
    }

    public AnimatableFloat getStartWidth() {
        return startWidth;
    }

    public PathKeyframeAnimation getOpacity() {
        return opacity;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public AnimatableFloat getDashOffset() {
        return dashOffset;
    }

    public ShapeStroke.LineJoinType getJoinType() {
        return joinType;
    }

    public ShapeStroke.LineCapType getCapType() {
        return capType;
    }

    public PathKeyframeAnimation getColorStops() {
        return colorStops;
    }

    public AnimatableData getStartPoint() {
        return startPoint;
    }

    public List<AnimatableFloat> getDashPattern() {
        return dashPattern;
    }

    public float getMiterLimit() {
        return miterLimit;
    }
}
