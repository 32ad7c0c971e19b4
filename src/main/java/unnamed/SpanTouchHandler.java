/*
 * Turns touch events on a TextView into press and click calls on the TouchableSpan under the
 * finger. A down event finds the span through findTouchedSpan, marks it pressed, selects its text
 * and remembers it weakly; moving off it, lifting, or any other action clears the press and
 * selection, and lifting while still pressed also calls onClick. A view implementing
 * TouchSpanListener is told after each event whether a span is being handled.
 */
package unnamed;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.view.MotionEvent;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class SpanTouchHandler {
    /**
     * Held weakly so the handler does not keep a span alive; if it has been collected, later
     * events treat the press as gone.
     */
    private WeakReference<TouchableSpan> activeSpanRef;

    public SpanTouchHandler() {
    }

    public boolean onTouchEvent(TextView view, Spannable spannable, MotionEvent motionEvent) {
        boolean handled = false;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            TouchableSpan touchedSpan = findTouchedSpan(view, spannable, motionEvent);
            if (touchedSpan != null) {
                touchedSpan.setPressed(true);
                // Selecting the span's range shows the press; the selection is cleared on
                // move-away, up and any other action.
                Selection.setSelection(spannable, spannable.getSpanStart(touchedSpan), spannable.getSpanEnd(touchedSpan));
                activeSpanRef = new WeakReference<>(touchedSpan);
                handled = true;
            }
            if (view instanceof TouchSpanListener) {
                ((TouchSpanListener) view).setTouchSpanHit(touchedSpan != null);
            }
            return handled;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            TouchableSpan touchedSpan = findTouchedSpan(view, spannable, motionEvent);
            TouchableSpan pressedSpan = activeSpanRef != null ? activeSpanRef.get() : null;
            // A move that stays on the pressed span keeps it; moving to another span or to no span
            // releases it, and a move never starts a new press.
            if (pressedSpan != null && pressedSpan != touchedSpan) {
                pressedSpan.setPressed(false);
                pressedSpan = null;
                activeSpanRef = null;
                Selection.removeSelection(spannable);
            }
            if (view instanceof TouchSpanListener) {
                ((TouchSpanListener) view).setTouchSpanHit(pressedSpan != null);
            }
            return pressedSpan != null;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            TouchableSpan pressedSpan = activeSpanRef != null ? activeSpanRef.get() : null;
            if (pressedSpan != null) {
                pressedSpan.setPressed(false);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    pressedSpan.onClick(view);
                }
                handled = true;
            }
            // Cleared on every up, hit or not, so the next gesture starts with no pressed span.
            activeSpanRef = null;
            Selection.removeSelection(spannable);
            if (view instanceof TouchSpanListener) {
                ((TouchSpanListener) view).setTouchSpanHit(handled);
            }
            return handled;
        } else {
            // Any other action, such as ACTION_CANCEL, releases the press without calling onClick.
            TouchableSpan pressedSpan = activeSpanRef != null ? activeSpanRef.get() : null;
            if (pressedSpan != null) {
                pressedSpan.setPressed(false);
            }
            if (view instanceof TouchSpanListener) {
                ((TouchSpanListener) view).setTouchSpanHit(false);
            }
            activeSpanRef = null;
            Selection.removeSelection(spannable);
            return false;
        }
    }

    public TouchableSpan findTouchedSpan(TextView textView, Spannable text, MotionEvent motionEvent) {
        final int x = (int) motionEvent.getX();
        final int y = (int) motionEvent.getY();

        // Converts the touch point from view coordinates to layout coordinates by removing padding
        // and adding scroll, e.g. x = 120 with left padding 20 and scrollX 30 gives 130.
        final int offsetX = x - textView.getTotalPaddingLeft();
        final int offsetY = y - textView.getTotalPaddingTop();
        final int scrollX = offsetX + textView.getScrollX();
        final int scrollY = offsetY + textView.getScrollY();

        final Layout layout = textView.getLayout();
        final int line = layout.getLineForVertical(scrollY);

        TouchableSpan touchedSpan = null;
        // An IndexOutOfBoundsException from the lookups below is swallowed, leaving touchedSpan
        // null.
        try {
            final int characterOffset = layout.getOffsetForHorizontal(line, scrollX);
            // a touch left or right of the line's text hits no span
            final int targetOffset;
            if (scrollX < layout.getLineLeft(line) || scrollX > layout.getLineRight(line)) {
                targetOffset = -1;
            } else {
                targetOffset = characterOffset;
            }
            TouchableSpan[] spans = text.getSpans(targetOffset, targetOffset, TouchableSpan.class);
            if (spans.length > 0) {
                // When several spans cover the offset, only the first one returned is used.
                touchedSpan = spans[0];
            }
        } catch (IndexOutOfBoundsException ignored) {
        }
        return touchedSpan;
    }
}
