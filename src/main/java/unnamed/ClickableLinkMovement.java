/*
 * Movement method for TextViews that offers each touch event to a shared span handler first and
 * falls back to plain touch scrolling when the handler declines.
 */
package unnamed;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.method.Touch;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickableLinkMovement extends LinkMovementMethod {
    private static ClickableLinkMovement instance;
    private static SpanTouchHandler touchHandler = new SpanTouchHandler();

    public static MovementMethod getInstance() {
        if (instance == null)
            instance = new ClickableLinkMovement();
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // A false result goes to Touch.onTouchEvent, bypassing LinkMovementMethod's own link
        // handling.
        if (touchHandler.onTouchEvent(widget, buffer, event))
            return true;
        else
            return Touch.onTouchEvent(widget, buffer, event);
    }

}
