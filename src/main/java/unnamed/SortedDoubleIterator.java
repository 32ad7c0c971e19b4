package unnamed;

import java.util.Arrays;

public class SortedDoubleIterator extends IteratorBases.DoubleAbstractIterator {
	private final PrimitiveIterators.DoubleIterator source;
	private double[] values;
	private int position;

	public SortedDoubleIterator(PrimitiveIterators.DoubleIterator source) {
		this.source = source;
		this.position = 0;
	}

	@Override
	public void computeNext() {
		if (!ready) {
			values = IteratorConverters.toDoubleArray(source);
			Arrays.sort(values);
		}

		int pos = this.position;
		// true while elements remain
		done = pos < values.length;
		if (done) {
			this.position = pos + 1;
			value = values[pos];
		}
	}
}
