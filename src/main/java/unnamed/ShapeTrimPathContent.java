/*
 * Builds the three animated trim values of a trim-path shape from a ShapeTrimPath, registers them
 * with the owning layer and relays their changes. The constructor subscribes this object to each
 * animation, so any value change calls onValueChanged, which forwards the event to every listener
 * added through addListener. The getters hand out the animations themselves rather than their
 * current values.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

public class ShapeTrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
    private final String name;
    private final boolean hidden;
    private final ShapeTrimPath.Type type;

    private final BaseKeyframeAnimation<?, Float> start;
    private final BaseKeyframeAnimation<?, Float> end;
    private final BaseKeyframeAnimation<?, Float> offset;

    private final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();

    public ShapeTrimPathContent(BaseLayer layer, ShapeTrimPath shapeTrimPath) {
        name = shapeTrimPath.getName();
        hidden = shapeTrimPath.isHidden();
        type = shapeTrimPath.getType();
        start = shapeTrimPath.getStart().createAnimation();
        end = shapeTrimPath.getEnd().createAnimation();
        offset = shapeTrimPath.getOffset().createAnimation();

        // Each animation is handed to the layer, and below this object subscribes to it, so
        // updates to any of the three reach onValueChanged.
        layer.addAnimation(start);
        layer.addAnimation(end);
        layer.addAnimation(offset);

        start.addUpdateListener(this);
        end.addUpdateListener(this);
        offset.addUpdateListener(this);
    }

    public BaseKeyframeAnimation<?, Float> getEnd() {
        return end;
    }

    @Override
    public String getName() {
        return name;
    }

    public boolean isHidden() {
        return hidden;
    }

    public BaseKeyframeAnimation<?, Float> getOffset() {
        return offset;
    }

    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onValueChanged() {
        // An index loop over the list; because size is re-read on each pass, a listener added
        // during dispatch is also called in the same pass.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public BaseKeyframeAnimation<?, Float> getStart() {
        return start;
    }

    public ShapeTrimPath.Type getType() {
        return type;
    }

    /**
     * Takes no action, so the surrounding contents lists have no effect on this object.
     */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Do nothing.
    }
}
