package com.qmuiteam.qmui.skin;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.defaultAttr.IQMUISkinDefaultAttrProvider;
import unnamed.Logs;
import unnamed.ThemeAttrHelper;

public class SkinViewHelper {
    /**
     * Shared, mutable attribute holder: applySkin fills it, reads it and resets it, so it must
     * only be used from the main thread.
     */
    public static QMUISkinValueBuilder defaultAttrs = QMUISkinValueBuilder.acquire();

    /**
     * 获取 View 当前皮肤的 index，没有皮肤信息时返回 -1
     *
     * @return index
     */
    public static int getSkinIndex(@NonNull View view) {
        QMUISkinManager.ViewSkinCurrent skinInfo = QMUISkinManager.getViewSkinCurrent(view);

        // -1 means the view carries no skin info; any other value is the stored index as is.
        return skinInfo == null ? -1 : skinInfo.index;
    }

    /**
     * 设置皮肤应用监听器
     * 本质上是通过将此监听器写入 view 的 tag 里实现的，方便在无 View 的子类实例时，也能设置监听器
     *
     * @param view     想要被监听的 View
     * @param listener 被触发时的回调
     */
    public static void setSkinApplyListener(@NonNull View view, @Nullable IQMUISkinApplyListener listener) {
        // A null listener is stored as a null tag, which getSkinApplyListener then reports as no
        // listener.
        view.setTag(R.id.qmui_skin_apply_listener, listener);
    }

    /**
     * 获取 View 当前皮肤对应的 Theme，没有有效的皮肤 index 时返回 Context 的 Theme
     */
    public static Resources.Theme getSkinTheme(@NonNull View view) {
        QMUISkinManager.ViewSkinCurrent skinInfo = QMUISkinManager.getViewSkinCurrent(view);
        // A negative index counts as no valid skin, so the view falls back to its Context theme,
        // as it does with no skin info.
        if (skinInfo != null && skinInfo.index >= 0) {
            return QMUISkinManager.of(skinInfo.managerName, view.getContext()).getTheme(skinInfo.index);
        }
        return view.getContext().getTheme();
    }

    /**
     * 通过共享的 defaultAttrs 生成皮肤值并应用到指定 View，之后重置 defaultAttrs。
     * 因为使用了共享状态，所以加上了注解 {@link MainThread}
     *
     * @param view     皮肤所应用到的目标 View
     * @param applier  向 defaultAttrs 写入皮肤属性
     */
    @MainThread
    public static void applySkin(@NonNull View view, SkinWriter applier) {
        // The applier must write before the value is read, and the reset must come after, so the
        // next caller starts from empty attributes.
        applier.write(defaultAttrs);
        String skinValue = defaultAttrs.build();
        setSkinValue(view, skinValue);
        defaultAttrs.clear();
    }

    /**
     *
     * @param view 皮肤所应用到的目标 View
     * @param attrs  目标皮肤属性
     */
    public static void applySkinAttrs(@NonNull View view, QMUISkinValueBuilder attrs) {
        // Unlike applySkin, the passed attrs are never reset; the caller keeps ownership of them.
        String skinValue = attrs.build();
        setSkinValue(view, skinValue);
    }

    /**
     * 当两个 view 的皮肤信息不同时，将 source 的皮肤应用到 target
     *
     * @param target 目标 view
     * @param source 源 view
     */
    public static void copySkin(@NonNull View target, @NonNull View source) {
        QMUISkinManager.ViewSkinCurrent sourceSkinInfo = QMUISkinManager.getViewSkinCurrent(source);
        // Nothing is copied when the source has no skin info or its info equals the target's by
        // equals.
        if (sourceSkinInfo == null || sourceSkinInfo.equals(QMUISkinManager.getViewSkinCurrent(target))) {
            return;
        }
        QMUISkinManager.of(sourceSkinInfo.managerName, target.getContext())
                .dispatch(target, sourceSkinInfo.index);
    }

    public static void logUnsupported(View view, String attr) {
        Logs.warning(TAG, view.getClass().getSimpleName() + " does't support " + attr);
    }

    public static void setSkinValue(@NonNull View view, String skinValue) {
        // The value is stored before the refresh so the refresh sees it; refreshSkin does nothing
        // for a view without skin info.
        view.setTag(R.id.qmui_skin_value, skinValue);
        refreshSkin(view);
    }

    public static void setSkinDefaultAttrProvider(@NonNull View view, IQMUISkinDefaultAttrProvider provider) {
        view.setTag(R.id.qmui_skin_default_attr_provider, provider);
    }
    /**
     * 给指定 View 设置是否拦截皮肤分发，结果写入 view 的 tag
     *
     * @param intercept
     */
    public static void setInterceptDispatch(@NonNull View view, boolean intercept) {
        // The boolean is stored boxed in the tag.
        view.setTag(R.id.qmui_skin_intercept_dispatch, intercept);
    }
    /**
     * 传入 attrRes，获取当前 index 在当前主题下所对应的颜色值
     *
     * @param attrRes 一般是 R.attr.xxx 样式
     */
    public static int getSkinColor(@NonNull View view, int attrRes) {
        // Resolved against getSkinTheme, so a view without a valid index gets the Context theme's
        // value.
        return ThemeAttrHelper.resolveIntAttr(getSkinTheme(view), attrRes);
    }

    /**
     * Tag used by logUnsupported.
     */
    private static final String TAG = "QMUISkinManager";
    public static void applyRecyclerSkin(@NonNull RecyclerView view, IQMUISkinHandlerDecoration dataProvider) {
        QMUISkinManager.ViewSkinCurrent skinInfo = QMUISkinManager.getViewSkinCurrent(view);
        // RecyclerView without skin info is left untouched.
        if (skinInfo != null) {
            QMUISkinManager.of(skinInfo.managerName, view.getContext())
                    .refreshRecyclerDecoration(view, dataProvider, skinInfo.index);
        }
    }
    /**
     * 从 view 的 tag 中取出皮肤应用监听器，没有时返回 null
     */
    @Nullable
    public static IQMUISkinApplyListener getSkinApplyListener(@NonNull View view) {
        Object o = view.getTag(R.id.qmui_skin_apply_listener);
        // A tag of any other type, or no tag, yields null rather than a cast failure.
        if (o instanceof IQMUISkinApplyListener) {
            return (IQMUISkinApplyListener) o;
        }
        return null;
    }
    /**
     * 获取当前 index 在当前主题下，传入的 attrRes 所对应的 {@link ColorStateList}
     *
     * @param attrRes 一般是 R.attr.xxx 样式
     */
    public static ColorStateList getSkinColorStateList(@NonNull View view, int attrRes) {
        return ThemeAttrHelper.resolveColorStateList(view.getContext(), getSkinTheme(view), attrRes);
    }

    /**
     * 获取当前 index 在当前主题下，传入的 attrRes 所对应的 {@link Drawable}
     *
     * @param attrRes 一般是 R.attr.xxx 样式
     */
    @Nullable
    public static Drawable getSkinDrawable(@NonNull View view, int attrRes) {
        return ThemeAttrHelper.resolveDrawable(view.getContext(), getSkinTheme(view), attrRes);
    }

    /**
     * 按 View 当前的皮肤信息刷新皮肤
     */
    public static void refreshSkin(@NonNull View view) {
        QMUISkinManager.ViewSkinCurrent skinInfo = QMUISkinManager.getViewSkinCurrent(view);
        // No skin info means there is nothing to refresh.
        if (skinInfo == null) {
            return;
        }
        QMUISkinManager.of(skinInfo.managerName, view.getContext())
                .refreshTheme(view, skinInfo.index);
    }

    public static void setIgnoreApply(@NonNull View view, boolean ignoreApply) {
        view.setTag(R.id.qmui_skin_ignore_apply, ignoreApply);
    }

}
