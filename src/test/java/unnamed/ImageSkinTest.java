/*
 * Drives QMUI skinning through test-owned pieces: a rule handler for a custom attribute name, an
 * attribute store used as a view's default skin provider, a float attribute handler, theme
 * attribute helpers and a tab indicator that sizes and tints itself. Skin changes flow from a
 * QMUISkinManager dispatch, or from a skin copy between views, into the registered handler, which
 * receives the value resolved in that skin's theme. The rule handler is registered through a
 * static call on QMUISkinManager rather than on one manager instance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.SkinViewHelper;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: skin attribute handling and the tab indicator, against the real QMUI. */
@RunWith(RobolectricTestRunner.class)
public class ImageSkinTest {
    /**
     * A Material light theme, so attributes resolve for the views and helpers built from this
     * context.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            android.R.style.Theme_Material_Light);

    @Test
    public void skinManagerAppliesDefaultAttrsThroughTheRuleHandlers() {
        final List<Drawable> applied = new ArrayList<>();
        // The handler records every drawable it gets, so the counts below show how often skinning
        // reached a view.
        QMUISkinManager.setRuleHandler("imageTestBg", new SkinAttrHandler() {
            @Override
            public void applySkin(@NonNull View view, @NonNull String attrName, Drawable drawable) {
                applied.add(drawable);
                view.setBackground(drawable);
            }
        });
        QMUISkinManager manager = QMUISkinManager.of("imageTest", context);
        // Skin index 1 uses the dark Material theme, so its colorForeground can be told apart from
        // the light base theme.
        manager.addSkin(1, android.R.style.Theme_Material);

        View view = new View(context);
        SkinAttrStore store = new SkinAttrStore();
        store.putAttr("imageTestBg", android.R.attr.colorForeground);
        // The store maps imageTestBg to colorForeground, so dispatch resolves colorForeground in
        // skin 1's theme and hands the handler a drawable for it.
        QMUISkinHelper.setSkinDefaultProvider(view, store);
        manager.dispatch(view, 1);

        assertEquals(1, applied.size());
        Resources.Theme dark = manager.getTheme(1);
        // The drawable is a ColorDrawable whose colour is colorForeground as resolved in the dark
        // theme.
        assertEquals(ThemeAttrHelper.resolveIntAttr(dark, android.R.attr.colorForeground),
                ((ColorDrawable) applied.get(0)).getColor());

        // the view's skin read back, and handed on to another view, through the helper copy
        assertEquals(1, SkinViewHelper.getSkinIndex(view));
        assertEquals(ThemeAttrHelper.resolveIntAttr(dark, android.R.attr.colorForeground),
                SkinViewHelper.getSkinColor(view, android.R.attr.colorForeground));
        View other = new View(context);
        QMUISkinHelper.setSkinDefaultProvider(other, store);
        // Copying from view to other applies skin 1 to other through the same store, so the
        // handler runs a second time.
        SkinViewHelper.copySkin(other, view);
        assertEquals(2, applied.size());
        assertEquals(1, SkinViewHelper.getSkinIndex(other));
    }

    @Test
    public void floatAttrHandlerAndHelpersResolveThemeValues() {
        final float[] seen = new float[1];
        // An anonymous handler that only captures the float it is given; handle is called with a
        // null first argument and resolves disabledAlpha from the theme before passing it on.
        new AbstractSkinAttrHandler() {
            @Override
            public void applyAttrValue(@NonNull View view, @NonNull String attrName, float value) {
                seen[0] = value;
            }
        }.handle(null, new View(context), context.getTheme(), "alpha", android.R.attr.disabledAlpha);

        // disabledAlpha is a fraction, so the value must lie strictly between 0 and 1.
        assertTrue(seen[0] > 0f && seen[0] < 1f);
        // an attribute the theme does not set, and attr 0, give nothing
        assertEquals(0f, ThemeAttrHelper.resolveFloatAttr(context.getTheme(), com.qmuiteam.qmui.R.attr.qmui_skin_support_pull_load_more_bg_color), 0f);
        assertNull(ThemeAttrHelper.resolveColorStateList(context, context.getTheme(), 0));
        // Whether textColorPrimary resolves to a non-zero int must match whether a colour state
        // list is found for it.
        assertEquals(ThemeAttrHelper.resolveIntAttr(context.getTheme(), android.R.attr.textColorPrimary) != 0,
                ThemeAttrHelper.resolveColorStateList(context, context.getTheme(), android.R.attr.textColorPrimary) != null);
    }

    @Test
    public void tabIndicatorDrawsAtTheTabEdgeOverTheGivenSpan() {
        View view = new View(context);
        // A 100x50 canvas; the checks look at the drawables' bounds, not at pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));

        GradientDrawable bottomBar = new GradientDrawable();
        // Only the height of 6 matters; the width comes from the indicator's bounds.
        bottomBar.setSize(0, 6);
        // With the first flag false the bar sits at the bottom of the span passed to draw.
        TabIndicator bottom = new TabIndicator(bottomBar, false, true);
        bottom.draw(view, canvas, 0, 40);          // no bounds yet: nothing drawn
        assertEquals(new Rect(), bottomBar.getBounds());
        // Start 10 and width 50 give left 10 and right 60.
        bottom.setBounds(10, 50, Color.RED);
        bottom.draw(view, canvas, 0, 40);
        // With bottom 40 and a 6-pixel-high drawable, top is 40 - 6 = 34.
        assertEquals(new Rect(10, 34, 60, 40), bottomBar.getBounds());

        GradientDrawable topBar = new GradientDrawable();
        topBar.setSize(0, 4);
        // true in the first flag puts the bar at the top edge; the last argument is a colour
        // attribute.
        TabIndicator top = new TabIndicator(topBar, true, true, android.R.attr.colorAccent);
        // Left 5 and width 20 give right 25; the float form takes an extra 3f.
        top.setBoundsWithFloat(5, 20, Color.BLUE, 3f);
        top.draw(view, canvas, 8, 40);
        // Top is the 8 passed to draw and bottom is 8 + 4 = 12 from the drawable's height; the 40
        // plays no part at the top edge.
        assertEquals(new Rect(5, 8, 25, 12), topBar.getBounds());
    }

    @Test
    public void skinChangeTintsTheIndicatorWithTheTabsSelectedColour() {
        Context qmui = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.qmuiteam.qmui.R.style.QMUI);
        final List<Integer> tints = new ArrayList<>();
        // Overriding setTintList records each tint's default colour instead of tinting.
        Drawable bar = new ColorDrawable(Color.BLACK) {
            @Override
            public void setTintList(android.content.res.ColorStateList tint) {
                tints.add(tint.getDefaultColor());
            }
        };
        TabIndicator indicator = new TabIndicator(bar, false, true);
        // The plain tab gives its normal colour gray and its selected colour green as values.
        QMUITab plain = new QMUIBasicTabSegment(qmui).tabBuilder().setText("a")
                .setColor(Color.GRAY, Color.GREEN).build(qmui);
        // For a tab with fixed colours the tint must be its selected colour, green.
        indicator.applySkin(QMUISkinManager.defaultInstance(qmui), 0, qmui.getTheme(), plain);
        QMUITab themed = new QMUIBasicTabSegment(qmui).tabBuilder().setText("b")
                .setColorAttr(0, android.R.attr.colorForeground).build(qmui);
        // The themed tab names its selected colour by attribute, so the tint is colorForeground
        // resolved in the QMUI theme.
        indicator.applySkin(QMUISkinManager.defaultInstance(qmui), 0, qmui.getTheme(), themed);

        // Tints arrive in the order of the two applySkin calls.
        assertEquals(Color.GREEN, (int) tints.get(0));
        assertEquals(ThemeAttrHelper.resolveIntAttr(qmui.getTheme(), android.R.attr.colorForeground), (int) tints.get(1));
    }
}
