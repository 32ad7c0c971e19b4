package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.skin.QMUISkinManager;

import org.jetbrains.annotations.NotNull;
import com.qmuiteam.qmui.skin.handler.IQMUISkinRuleHandler;

/**
 * Skin handler that resolves the given theme attribute as a float and passes it to
 * {@link #applyAttrValue}.
 * @see IQMUISkinRuleHandler
 */
public abstract class AbstractSkinAttrHandler implements IQMUISkinRuleHandler {

    /**
     * Final, so subclasses cannot replace how the value is resolved and only see it through
     * applyAttrValue. The manager argument is not used.
     */
    @Override
    public final void handle(@NotNull QMUISkinManager manager,
                          @NotNull View view,
                          @NotNull Resources.Theme theme,
                          @NotNull String attrName,
                          int attrResId) {
        // The attribute is always resolved as a float, whatever type the theme declares for it.
        applyAttrValue(view, attrName, ThemeAttrHelper.resolveFloatAttr(theme, attrResId));

    }

    /**
     * Applies the resolved attribute value to the view.
     * @param view View.
     * @param attrName attr name.
     * @param value value of attr.
     */
    public abstract void applyAttrValue(@NonNull View view, @NonNull String attrName, float value);
}
