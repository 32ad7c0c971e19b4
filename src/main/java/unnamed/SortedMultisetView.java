/*
 * Narrows a Guava Multiset so that its distinct elements come back sorted.
 */
package unnamed;
import com.google.common.collect.Multiset;

import com.google.common.annotations.GwtIncompatible;

import java.util.SortedSet;

@GwtIncompatible
public interface SortedMultisetView<E> extends Multiset<E> {
    @Override
    SortedSet<E> elementSet();
}
