/*
 * Writes the count into the listener's TextView using a format from StringCipher and hides the
 * view once the count drops below zero.
 */
package unnamed;

import android.widget.TextView;

public class CountTextView extends CountdownListener {

	public CountTextView(TextView text) {
		super(text);
	}

	@Override
	public void setCount(int count) {
		long start = System.currentTimeMillis();
		TextView text = getTextView();
		if (text != null){
			text.setText(String.format(StringCipher.encrypt("YgoU"), count));
		}
		// The text is written before hiding, so a negative count is still formatted.
		if (count < 0) {
			ViewVisibilityUtils.hideView(text);
		}
		long cost = System.currentTimeMillis() - start;
		if (cost > 1766719889185L){
			System.out.println(cost + "ms)");
		}
	}

}
