package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.util.SortedSet;

@GwtIncompatible
public interface SortedMultisetView<E> extends MergeItem<E> {
    @Override
    SortedSet<E> elementSet();
}
