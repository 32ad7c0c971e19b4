/*
 * Holds the immutable settings of a shape fill in a Lottie animation model: name, fill rule,
 * optional animated color and opacity, and enabled and hidden flags. All values are set once in
 * the constructor and read through getters. toContent turns this model into a FillContent bound to
 * a drawable and layer for rendering.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;

public class ShapeFill implements ContentModel {

  private final String name;
  /**
   * Marked nullable, so code reading getColor must handle a missing color.
   */
  @Nullable
  private final AnimatableColorValue color;
  @Nullable
  private final AnimatableIntegerValue opacity;
  private final Path.FillType fillType;
  private final boolean fillEnabled;
  private final boolean hidden;

  public ShapeFill(
      String name, boolean fillEnabled, Path.FillType fillType, @Nullable AnimatableColorValue color,
      @Nullable AnimatableIntegerValue opacity,
      boolean hidden) {
    this.name = name;
    this.fillEnabled = fillEnabled;
    this.fillType = fillType;
    this.color = color;
    this.opacity = opacity;
    this.hidden = hidden;
  }

  public String getName() {
    return name;
  }

  public Path.FillType getFillType() {
    return fillType;
  }

  @Nullable
  public AnimatableColorValue getColor() {
    return color;
  }

  @Nullable
  public AnimatableIntegerValue getOpacity() {
    return opacity;
  }

  public boolean isHidden() {
    return hidden;
  }

  @Override
  public Content toContent(LottieDrawable drawable, BaseLayer layer) {
    // Passes this model itself, so the new content reads its settings from this instance; each
    // call creates a separate FillContent.
    return new FillContent(drawable, layer, this);
  }

  @Override
  public String toString() {
    // Includes only the fillEnabled value; name, fill type, opacity and hidden are left out.
    return "ShapeFill{"
        + "color=, fillEnabled="
        + fillEnabled
        + '}';
  }
}
