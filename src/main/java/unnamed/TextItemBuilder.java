/*
 * Mutable holder of display settings for one text item: title, tag, colors, text size, gravity,
 * icons, typeface, line limit and start margin. Each setter returns this so calls can be chained,
 * and the getters read the same public fields, which callers can also write directly.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class TextItemBuilder {
    /**
     * Numeric settings start at 0 and icons at null, with typeface unset; nothing here tells a
     * default 0 apart from one set explicitly.
     */
    public int textColor = 0;
    public int textSize = 0;
    public int gravity = 0;
    public int iconPadding = 0;
    public Drawable leftIcon = null;
    public Drawable rightIcon = null;
    public Typeface typeface;
    public int maxLines = 0;
    public CharSequence title;
    public int backgroundColor = 0;
    public int marginStart = 0;
    /**
     * The default is overwritten by the constructor, so tag always holds the argument passed in,
     * null included.
     */
    public Object tag = "";

    /**
     * Only title and tag are required; every other setting keeps its default until its setter is
     * called.
     */
    public TextItemBuilder(CharSequence title, Object tag) {
        this.title = title;
        this.tag = tag;
    }

    public Drawable getLeftIcon() {
        return leftIcon;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public TextItemBuilder setLeftIcon(Drawable icon) {
        this.leftIcon = icon;
        return this;
    }

    public TextItemBuilder setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public TextItemBuilder setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public TextItemBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public TextItemBuilder setIconPadding(int padding) {
        this.iconPadding = padding;
        return this;
    }

    public TextItemBuilder setRightIcon(Drawable icon) {
        this.rightIcon = icon;
        return this;
    }


    public Typeface getTypeface() {
        return typeface;
    }

    public TextItemBuilder setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public CharSequence getTitle() {
        return title;
    }

    public TextItemBuilder setMarginStart(int marginStart) {
        this.marginStart = marginStart;
        return this;
    }

    public TextItemBuilder setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public int getIconPadding() {
        return iconPadding;
    }

    public int getGravity() {
        return gravity;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * Stored as given, with no range check; 0 is also the default.
     */
    public TextItemBuilder setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    public Drawable getRightIcon() {
        return rightIcon;
    }

    public int getMarginStart() {
        return marginStart;
    }

    public Object getTag() {
        return tag;
    }
}
