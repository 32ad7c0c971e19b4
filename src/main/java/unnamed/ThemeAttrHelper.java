/*
 * Reads values from Android theme attributes and turns them into floats, pixel sizes, strings,
 * ints, color state lists and drawables, and copies a style's text attributes onto a TextView.
 * Every theme lookup fills one lazily created static TypedValue, so each call overwrites the
 * previous result, and a value must be used before the next lookup starts. The recursive resolvers
 * pass the referenced attribute id out as an argument before the shared value is overwritten. The
 * float, dimension, int, string, color and drawable resolvers return 0 or null for an attribute
 * the theme cannot resolve.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;

public class ThemeAttrHelper {
    /**
     * Scratch value reused by all theme lookups so that no allocation happens per call; it is
     * created on first use and never reset between calls.
     */
    private static TypedValue sTempValue;

    public static void applyTextStyle(TextView textView, int attrId) {
        // With a null attribute set and a default style resource of 0, every value comes from the
        // style that the theme attribute attrId points to.
        TypedArray typedArray = textView.getContext().obtainStyledAttributes(null,
                R.styleable.QMUITextCommonStyleDef, attrId, 0);
        int n = typedArray.getIndexCount();
        // Padding starts from the view's current values and is applied once after the loop, so a
        // style that sets only the top padding keeps the other three sides as they were.
        int paddingLeft = textView.getPaddingLeft();
        int paddingRight = textView.getPaddingRight();
        int paddingTop = textView.getPaddingTop();
        int paddingBottom = textView.getPaddingBottom();
        // Iterating over getIndexCount entries visits only the attributes the style actually
        // defines, so attributes it leaves out never overwrite the view's current settings.
        for (int i = 0; i < n; i++) {
            int idx = typedArray.getIndex(i);
            if (idx == R.styleable.QMUITextCommonStyleDef_android_gravity) {
                textView.setGravity(typedArray.getInt(idx, -1));
            } else if (idx == R.styleable.QMUITextCommonStyleDef_android_textColor) {
                textView.setTextColor(typedArray.getColorStateList(idx));
            } else if (idx == R.styleable.QMUITextCommonStyleDef_android_textSize) {
                // getDimensionPixelSize already converts to pixels, so the size is set in PX units
                // to avoid scaling twice; for example, 14sp at a scaled density of 2 arrives as 28
                // and is set as 28 px.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(idx, 0));
            } else if (idx == R.styleable.QMUITextCommonStyleDef_android_paddingLeft) {
                paddingLeft = typedArray.getDimensionPixelSize(idx, 0);
            } else if (idx == R.styleable.QMUITextCommonStyleDef_android_paddingRight) {
                paddingRight = typedArray.getDimensionPixelSize(idx, 0);
            } else if (idx == R.styleable.QMUITextCommonStyleDef_android_paddingTop) {
                paddingTop = typedArray.getDimensionPixelSize(idx, 0);
            } else if (idx == R.styleable.QMUITextCommonStyleDef_android_paddingBottom) {
                paddingBottom = typedArray.getDimensionPixelSize(idx, 0);
            } else if (idx == R.styleable.QMUITextCommonStyleDef_android_singleLine) {
                textView.setSingleLine(typedArray.getBoolean(idx, false));
            } else if (idx == R.styleable.QMUITextCommonStyleDef_android_ellipsize) {
                // Enum values 1 to 4 map to START, MIDDLE, END and MARQUEE, a missing value
                // defaults to 3 (END), and any other number leaves ellipsizing unchanged.
                switch (typedArray.getInt(idx, 3)) {
                    case 1:
                        textView.setEllipsize(TextUtils.TruncateAt.START);
                        break;
                    case 2:
                        textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                        break;
                    case 3:
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        break;
                    case 4:
                        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        break;
                }
            } else if (idx == R.styleable.QMUITextCommonStyleDef_android_maxLines) {
                textView.setMaxLines(typedArray.getInt(idx, -1));
            } else if (idx == R.styleable.QMUITextCommonStyleDef_android_background) {
                QMUIViewHelper.setBackground(textView, typedArray.getDrawable(idx));
            } else if (idx == R.styleable.QMUITextCommonStyleDef_android_lineSpacingExtra) {
                // Adds the extra spacing in pixels with a multiplier of 1, so only the additive
                // gap between lines changes.
                textView.setLineSpacing(typedArray.getDimensionPixelSize(idx, 0), 1);
            } else if (idx == R.styleable.QMUITextCommonStyleDef_android_drawablePadding) {
                textView.setCompoundDrawablePadding(typedArray.getDimensionPixelSize(idx, 0));
            } else if (idx == R.styleable.QMUITextCommonStyleDef_android_textColorHint) {
                textView.setHintTextColor(typedArray.getColor(idx, 0));
            } else if (idx == R.styleable.QMUITextCommonStyleDef_android_textStyle) {
                // A null typeface with a style picks the default family in that style; for
                // example, 1 gives bold.
                textView.setTypeface(null, typedArray.getInt(idx, -1));
            }
        }
        textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // Must come last, because the array cannot be read after it is recycled.
        typedArray.recycle();
    }

    public static float resolveFloatAttr(Resources.Theme theme, int attr) {
        if (sTempValue == null) {
            sTempValue = new TypedValue();
        }

        // Passing true for resolveRefs makes the theme follow resource references, so the final
        // value is left in the shared scratch value.
        final boolean resolved = theme.resolveAttribute(attr, sTempValue, true);

        // getFloat reinterprets the data bits as a float, so the result is meaningful only for
        // float-typed attributes.
        return resolved ? sTempValue.getFloat() : 0;
    }

    public static int resolveDimensionAttr(Context context, int attr) {
        if (sTempValue == null) {
            sTempValue = new TypedValue();
        }

        final boolean resolved = context.getTheme().resolveAttribute(attr, sTempValue, true);

        // Converts the packed dimension with the display metrics; for example, 8dp at density 2
        // gives 16 pixels.
        return resolved ? TypedValue.complexToDimensionPixelSize(sTempValue.data, QMUIDisplayHelper.getDisplayMetrics(context)) : 0;
    }

    @Nullable
    public static String resolveStringAttr(Context context, int attr) {
        if (sTempValue == null) {
            sTempValue = new TypedValue();
        }

        final boolean resolved = context.getTheme().resolveAttribute(attr, sTempValue, true);

        if (!resolved) {
            return null;
        }

        // The string field is set only for string values, so a resolved non-string attribute also
        // yields null.
        CharSequence seq = sTempValue.string;

        return seq == null ? null : seq.toString();
    }

    public static int resolveRawAttr(Context context, int attr) {
        if (sTempValue == null) {
            sTempValue = new TypedValue();
        }

        context.getTheme().resolveAttribute(attr, sTempValue, true);

        // Returns the raw data word without checking its type, for example the ARGB int for a
        // color or the packed form for a dimension.
        return sTempValue.data;
    }

    /**
     * Shortcut that uses the context's current theme.
     */
    public static float resolveFloatAttrFromContext(Context context, int attr) {
        return resolveFloatAttr(context.getTheme(), attr);
    }

    public static int resolveIntAttr(Resources.Theme theme, int attr) {
        if (sTempValue == null) {
            sTempValue = new TypedValue();
        }

        final boolean resolved = theme.resolveAttribute(attr, sTempValue, true);

        // if the attribute could not be resolved, return 0
        if (!resolved) return 0;

        // a value pointing to another theme attribute is resolved recursively
        if (sTempValue.type == TypedValue.TYPE_ATTRIBUTE)
            return resolveIntAttr(theme, sTempValue.data);

        // For color or integer values the data word is the value itself, for example the ARGB int
        // of a color.
        return sTempValue.data;
    }

    @Nullable
    public static Drawable resolveDrawableAttr(Context context, int attr) {
        return resolveDrawable(context, context.getTheme(), attr);
    }

    public static int resolveIntAttrFromContext(Context context, int attr) {
        return resolveIntAttr(context.getTheme(), attr);
    }

    @Nullable
    public static ColorStateList resolveColorStateListAttr(Context context, int attr) {
        return resolveColorStateList(context, context.getTheme(), attr);
    }

    @Nullable
    public static ColorStateList resolveColorStateList(Context context, Resources.Theme theme, int attr) {
        // if no attr was specified, return null
        if (attr == 0) {
            return null;
        }

        if (sTempValue == null) {
            sTempValue = new TypedValue();
        }

        final boolean resolved = theme.resolveAttribute(attr, sTempValue, true);

        // if attribute not resolved, return null
        if (!resolved) {
            return null;
        }

        // a color constant
        if (sTempValue.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && sTempValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            // Wraps the single color in a state list that returns that color for every state.
            return ColorStateList.valueOf(sTempValue.data);
        }

        // a value pointing to another theme attribute is resolved recursively
        if (sTempValue.type == TypedValue.TYPE_ATTRIBUTE)
            return resolveColorStateList(context, theme, sTempValue.data);

        // otherwise, it must be a reference to a color res
        if (sTempValue.resourceId == 0) {
            return null;
        } else {
            // Loading through ContextCompat lets a color selector resource supply a different
            // color per state.
            return ContextCompat.getColorStateList(context, sTempValue.resourceId);
        }
    }

    @Nullable
    public static Drawable resolveDrawable(Context context, Resources.Theme theme, int attr) {
        // if no attr was specified, return null
        if (attr == 0) {
            return null;
        }

        if (sTempValue == null) {
            sTempValue = new TypedValue();
        }

        final boolean resolved = theme.resolveAttribute(attr, sTempValue, true);

        // if attribute not resolved, return null
        if (!resolved) {
            return null;
        }

        // a color constant becomes a ColorDrawable
        if (sTempValue.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && sTempValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return new ColorDrawable(sTempValue.data);
        }

        // a value pointing to another theme attribute is resolved recursively
        if (sTempValue.type == TypedValue.TYPE_ATTRIBUTE)
            return resolveDrawable(context, theme, sTempValue.data);

        // otherwise, it must be a reference to a drawable res
        if (sTempValue.resourceId != 0) {
            // Reached only for a value that is neither a color nor an attribute reference but
            // carries a resource id.
            return QMUIDrawableHelper.getVectorDrawable(context, sTempValue.resourceId);
        }

        // A resolved value that is neither a color nor an attribute reference and has no resource
        // id, such as a literal non-color value, gives null.
        return null;
    }

    @Nullable
    public static Drawable drawableFromTypedArray(Context context, TypedArray typedArray, int index) {
        // peekValue returns null when the index holds no value, and the first check below covers
        // that case.
        TypedValue value = typedArray.peekValue(index);
        // Unlike resolveDrawable, this builds no ColorDrawable: only a value that carries a
        // resource id produces a drawable, and a value that still points to a theme attribute is
        // not followed but yields null.
        return value == null || value.type == TypedValue.TYPE_ATTRIBUTE || value.resourceId == 0
                ? null
                : QMUIDrawableHelper.getVectorDrawable(context, value.resourceId);
    }
}
