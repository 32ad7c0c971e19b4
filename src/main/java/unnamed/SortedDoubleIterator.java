/*
 * Iterates the values of a double iterator in ascending order by draining the source into an array
 * and sorting it, then emitting one element per nextIteration call.
 */
package unnamed;
import com.annimon.stream.iterator.PrimitiveExtIterator;

import java.util.Arrays;

public class SortedDoubleIterator extends PrimitiveExtIterator.OfDouble {
	private final PrimitiveIterators.DoubleIterator source;
	private double[] values;
	private int position;

	public SortedDoubleIterator(PrimitiveIterators.DoubleIterator source) {
		this.source = source;
		this.position = 0;
	}

	@Override
	public void nextIteration() {
		// Reads and sorts the source only while isInit is false.
		if (!isInit) {
			values = IteratorConverters.toDoubleArray(source);
			Arrays.sort(values);
		}

		int pos = this.position;
		// true while elements remain
		hasNext = pos < values.length;
		if (hasNext) {
			this.position = pos + 1;
			next = values[pos];
		}
	}
}
