package unnamed;

import android.text.style.ClickableSpan;

/** A clickable span that knows whether a finger is down on it. */
public abstract class TouchableSpan extends ClickableSpan {
    private boolean pressed;

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }
}
