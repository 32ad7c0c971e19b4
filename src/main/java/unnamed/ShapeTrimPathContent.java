package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the start, end and offset animations of a trim path and passes their update notifications
 * on to registered listeners.
 */
public class ShapeTrimPathContent implements Content, AnimatableValue.AnimationListener {
    private final String name;
    private final boolean hidden;
    private final ShapeTrimPath.Type type;

    private final AnimatableValue<?, Float> start;
    private final AnimatableValue<?, Float> end;
    private final AnimatableValue<?, Float> offset;

    private final List<AnimatableValue.AnimationListener> listeners = new ArrayList<>();

    public ShapeTrimPathContent(Layer layer, ShapeTrimPath shapeTrimPath) {
        // Name, hidden flag and type are stored once in final fields; only the three animations
        // change afterwards.
        name = shapeTrimPath.〇O8bxxtc();
        hidden = shapeTrimPath.〇Obxxtc();
        type = shapeTrimPath.Oo0bxxtc();
        start = shapeTrimPath.〇oObxxtc().O8〇oO8〇88bxxtc();
        end = shapeTrimPath.〇Ooobxxtc().O8〇oO8〇88bxxtc();
        offset = shapeTrimPath.〇o0〇o0bxxtc().O8〇oO8〇88bxxtc();

        // Each animation is registered with the layer and then observed here, so a change to any
        // of them reaches notifyListeners.
        layer.addAnimation(start);
        layer.addAnimation(end);
        layer.addAnimation(offset);

        start.addUpdateListener(this);
        end.addUpdateListener(this);
        offset.addUpdateListener(this);
    }

    public AnimatableValue<?, Float> getEnd() {
        return end;
    }

    @Override
    public String getName() {
        return name;
    }

    public boolean isHidden() {
        return hidden;
    }

    public AnimatableValue<?, Float> getOffset() {
        return offset;
    }

    public void addListener(AnimatableValue.AnimationListener listener) {
        listeners.add(listener);
    }

    @Override
    public void notifyListeners() {
        // The size is read on every pass, so a listener added during notification is also called
        // in this pass.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).notifyListeners();
        }
    }

    public AnimatableValue<?, Float> getStart() {
        return start;
    }

    public ShapeTrimPath.Type getType() {
        return type;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Do nothing.
    }
}
