/*
 * Shared, stateless factory that creates int-specialized flat-map spliterators and passes every
 * argument through unchanged.
 */
package com.google.common.collect;

import java.util.Spliterator;
import java.util.function.Function;

public final class IntSpliteratorCreator implements CollectSpliterators.FlatMapSpliterator.Factory {
    public static final IntSpliteratorCreator INSTANCE = new IntSpliteratorCreator();

    @Override
    public final Spliterator newFlatMapSpliterator(Spliterator from, Spliterator to, Function funtion, int inclusive, long rawElements) {
        // The first spliterator must be a Spliterator.OfInt; any other type throws
        // ClassCastException here.
        return new CollectSpliterators.FlatMapSpliteratorOfInt<>((Spliterator.OfInt) from, to, funtion, inclusive, rawElements);
    }
}
