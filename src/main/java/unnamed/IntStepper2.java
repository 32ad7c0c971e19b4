/*
 * Int iterator yielding a running fold of a source iterator: the first element unchanged, then
 * each later output combines the previous output with the next element, so a source of 1, 2, 3
 * with addition yields 1, 3, 6.
 */
package unnamed;

import com.annimon.stream.iterator.PrimitiveExtIterator;

public class IntStepper2 extends PrimitiveExtIterator.OfInt {
    private final PrimitiveIterators.IntIterator source;
    private final IntPairFunction combiner;

    public IntStepper2(PrimitiveIterators.IntIterator source, IntPairFunction combiner) {
        this.source = source;
        this.combiner = combiner;
    }

    @Override
    public void nextIteration() {
        // The base class reads hasNext, so copying the source's state here ends iteration exactly
        // when the source runs out.
        this.hasNext = this.source.hasNext();
        if (!this.hasNext) {
            return;
        }
        int next = this.source.next();
        // Once a value has been produced, fold the next element into it.
        if (this.isInit) {
            this.next = this.combiner.combine(this.next, next);
        } else {
            this.next = next;
        }
    }
}
