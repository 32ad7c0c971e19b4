/*
 * Turns QMUI's skin rule callback into a ready Drawable for subclasses. The final handle method
 * resolves the attribute id against the given theme through ThemeAttrHelper, using the view's
 * context, and passes the view, attribute name and drawable to applySkin.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.skin.QMUISkinManager;

import org.jetbrains.annotations.NotNull;
import com.qmuiteam.qmui.skin.handler.IQMUISkinRuleHandler;

/**
 * 将主题属性解析为 Drawable 后交给 applySkin 处理
 */
public abstract class SkinAttrHandler implements IQMUISkinRuleHandler {
	@Override
	public final void handle(@NonNull @NotNull QMUISkinManager manager,
			@NonNull @NotNull View view,
			@NonNull @NotNull Resources.Theme theme,
			@NonNull @NotNull String attrName,
			int attrId) {
		Drawable drawable = ThemeAttrHelper.resolveDrawable(view.getContext(), theme, attrId);
		applySkin(view, attrName, drawable);
	}
	
	public abstract void applySkin(@NonNull View view, @NonNull String attrName, Drawable drawable);
}
