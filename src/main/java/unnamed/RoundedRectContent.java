package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class RoundedRectContent implements OoO8bxxtc.u3007Ooobxxtc, ListenerBundle, PathProvider {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final String name;
    private final boolean hidden;
    private final LottieDrawable drawable;
    private final OoO8bxxtc<?, PointF> positionAnimation;
    private final OoO8bxxtc<?, PointF> sizeAnimation;
    private final OoO8bxxtc<?, Float> cornerRadiusAnimation;
    private boolean pathValid;
    private PathCache pathCache = new PathCache();

    public RoundedRectContent(LottieDrawable lottieDrawable, Oo8O80u3007u30078bxxtc layer, ShapeGroupModel rectangle) {
        this.name = rectangle.getName();
        this.hidden = rectangle.isHidden();
        this.drawable = lottieDrawable;
        this.positionAnimation = rectangle.getPosition().createAnimation();
        this.sizeAnimation = rectangle.getSize().createAnimation();
        this.cornerRadiusAnimation = rectangle.getCornerRadius().createAnimation();
        layer.〇o〇0O〇0Obxxtc(this.positionAnimation);
        layer.〇o〇0O〇0Obxxtc(this.sizeAnimation);
        layer.〇o〇0O〇0Obxxtc(this.cornerRadiusAnimation);
        this.positionAnimation.O8〇oO8〇88bxxtc(this);
        this.sizeAnimation.O8〇oO8〇88bxxtc(this);
        this.cornerRadiusAnimation.O8〇oO8〇88bxxtc(this);
    }

    private void markDirty() {
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public <T> void setValueCallback(T obj, @Nullable BaseCalculator<T> calculator) {
        if (obj == u3007O0o8Ooobxxtc.〇o〇0O〇0Obxxtc) {
            this.sizeAnimation.O〇80Oo0Obxxtc((BaseCalculator<PointF>) calculator);
        } else if (obj == u3007O0o8Ooobxxtc.〇00oOOobxxtc) {
            this.positionAnimation.O〇80Oo0Obxxtc((BaseCalculator<PointF>) calculator);
        } else if (obj == u3007O0o8Ooobxxtc.〇〇bxxtc) {
            this.cornerRadiusAnimation.O〇80Oo0Obxxtc((BaseCalculator<Float>) calculator);
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        float f;
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        if (this.hidden) {
            this.pathValid = true;
            return this.path;
        }
        PointF pointF = this.sizeAnimation.〇o〇0O〇0Obxxtc();
        float f2 = pointF.x / 2.0f;
        float f3 = pointF.y / 2.0f;
        if (this.cornerRadiusAnimation == null) {
            f = 0.0f;
        } else {
            f = ((FloatAnimation) this.cornerRadiusAnimation).getValue();
        }
        // The corner radius never exceeds half of the shorter side.
        float min = Math.min(f2, f3);
        if (f > min) {
            f = min;
        }
        PointF pointF2 = this.positionAnimation.〇o〇0O〇0Obxxtc();
        this.path.moveTo(pointF2.x + f2, (pointF2.y - f3) + f);
        this.path.lineTo(pointF2.x + f2, (pointF2.y + f3) - f);
        if (f > 0.0f) {
            this.rect.set((pointF2.x + f2) - (2.0f * f), (pointF2.y + f3) - (2.0f * f), pointF2.x + f2, pointF2.y + f3);
            this.path.arcTo(this.rect, 0.0f, 90.0f, false);
        }
        this.path.lineTo((pointF2.x - f2) + f, pointF2.y + f3);
        if (f > 0.0f) {
            this.rect.set(pointF2.x - f2, (pointF2.y + f3) - (2.0f * f), (pointF2.x - f2) + (2.0f * f), pointF2.y + f3);
            this.path.arcTo(this.rect, 90.0f, 90.0f, false);
        }
        this.path.lineTo(pointF2.x - f2, (pointF2.y - f3) + f);
        if (f > 0.0f) {
            this.rect.set(pointF2.x - f2, pointF2.y - f3, (pointF2.x - f2) + (2.0f * f), (pointF2.y - f3) + (2.0f * f));
            this.path.arcTo(this.rect, 180.0f, 90.0f, false);
        }
        this.path.lineTo((pointF2.x + f2) - f, pointF2.y - f3);
        if (f > 0.0f) {
            this.rect.set((pointF2.x + f2) - (2.0f * f), pointF2.y - f3, pointF2.x + f2, (pointF2.y - f3) + (2.0f * f));
            this.path.arcTo(this.rect, 270.0f, 90.0f, false);
        }
        this.path.close();
        this.pathCache.apply(this.path);
        this.pathValid = true;
        return this.path;
    }

    @Override
    public void resolveKeyPath(oou3007Obxxtc keyPath, int i, List<oou3007Obxxtc> list, oou3007Obxxtc keyPath2) {
        OoO00bxxtc.oo0〇OO〇O8bxxtc(keyPath, i, list, keyPath2, this);
    }

    @Override
    public void onContentChanged() {
        markDirty();
    }

    @Override
    public void setContents(List<O8Obxxtc> list, List<O8Obxxtc> list2) {
        for (int i = 0; i < list.size(); i++) {
            O8Obxxtc obj = list.get(i);
            if (obj instanceof ShapeTrimPathContent) {
                ShapeTrimPathContent shapeTrimPath = (ShapeTrimPathContent) obj;
                if (shapeTrimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    this.pathCache.addTrimPath(shapeTrimPath);
                    shapeTrimPath.addListener(this);
                }
            }
        }
    }
}
