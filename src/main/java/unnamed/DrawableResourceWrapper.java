package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

/**
 * Drawable 资源包装器的抽象基类
 *
 * <p>持有一个 Drawable，get() 时尽量返回它的新实例，
 * runCountLoop() 时为位图预先准备绘制缓存。</p>
 *
 * @param <T> 被包装的 Drawable 具体类型，例如 BitmapDrawable、GifDrawable 等。
 */
public abstract class DrawableResourceWrapper<T extends Drawable>
        implements ResourceHolder<T>, LoopTask {

    /**
     * 实际包装的 Drawable 资源，构造时做非空检查。
     */
    public final T drawable;

    /**
     * 构造方法
     *
     * @param drawable 需要包装的 Drawable 实例（不能为空）
     */
    public DrawableResourceWrapper(T drawable) {
        // checkNotNull 保证非空，避免后续 NPE
        this.drawable = Preconditions.checkNotNull(drawable);
    }

    /**
     * 为 BitmapDrawable 的位图或 GifDrawable 的首帧准备绘制缓存。
     */
    @Override
    public void runCountLoop() {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bitmapDrawable.getBitmap().prepareToDraw(); // 准备绘制缓存
        } else if (drawable instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) drawable;
            gifDrawable.getFirstFrame().prepareToDraw(); // GIF 取首帧准备绘制
        }
    }

    /**
     * 获取封装的 Drawable。
     *
     * @return 通过 ConstantState 新建的 Drawable；没有 ConstantState 时返回原始对象。
     */
    @NonNull @Override public final T get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            // 状态为空说明无法复制，直接返回原drawable
            return drawable;
        }

        Drawable newDrawable = constantState.newDrawable();

        //noinspection unchecked
        return (T) newDrawable;
    }
}
