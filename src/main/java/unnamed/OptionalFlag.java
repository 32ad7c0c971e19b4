/*
 * Pairs a text value with a flag that may be unset (null), so hasFlag can tell an explicit false
 * from no value, while getFlag reads unset as false.
 */
package unnamed;

import android.text.TextUtils;

public class OptionalFlag {
    public String text;
    public Boolean flag;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean hasFlag() {
        return this.flag != null;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean getFlag() {
        Boolean bool = this.flag;
        return bool != null ? bool.booleanValue() : false;
    }

    /**
     * A null or empty argument never matches, even when text is also null or empty; otherwise
     * TextUtils.equals compares the two null-safely.
     */
    public boolean matchesText(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        return TextUtils.equals(this.text, text);
    }
}
