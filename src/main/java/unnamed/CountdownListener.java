package unnamed;

import android.widget.TextView;

/**
 * Shows a banner's count (seconds left) in a text view. The count comes in as onStyleChanged; its
 * subclasses show it under the names setCount, onTick or setCountdown: each name hands on to the next
 * until a subclass takes it.
 */
public abstract class CountdownListener {
    private final TextView textView;

    public CountdownListener(TextView textView) {
        this.textView = textView;
    }

    public TextView getTextView() {
        return textView;
    }

    public TextView getTimerText() {
        return textView;
    }

    public TextView getCountdownView() {
        return textView;
    }

    public void onStyleChanged(int count) {
        setCount(count);
    }

    public void setCount(int count) {
        onTick(count);
    }

    public void onTick(int count) {
        setCountdown(count);
    }

    public void setCountdown(int count) {
    }
}
