/*
 * Holds a shape modifier's name, start, end, offset transform and hidden flag, all fixed at
 * construction and exposed through getters. toContent turns the model into drawable content by
 * giving the drawable, the owning layer and this model itself to a new ShapeContent, which can
 * read the values back through those getters.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class ShapeModifierModel implements ContentModel {
  private final String name;
  private final AnimatableFloat start;
  private final AnimatableFloat end;
  private final AnimatableTransform offset;
  private final boolean hidden;

  public ShapeModifierModel(String name, AnimatableFloat start, AnimatableFloat end, AnimatableTransform offset,
                            boolean hidden) {
    this.name = name;
    this.start = start;
    this.end = end;
    this.offset = offset;
    this.hidden = hidden;
  }

  @Nullable
  @Override
  public Content toContent(LottieDrawable drawable, BaseLayer layer) {
    return new ShapeContent(drawable, layer, this);
  }

  public boolean isHidden() {
    return hidden;
  }

  public String getName() {
    return name;
  }

  public AnimatableFloat getStart() {
    return start;
  }

  public AnimatableFloat getEnd() {
    return end;
  }

  public AnimatableTransform getOffset() {
    return offset;
  }
}
