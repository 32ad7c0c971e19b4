/*
 * Builds the flat-map spliterator for double elements, casting the first spliterator to
 * Spliterator.OfDouble and passing every other argument through unchanged.
 */
package com.google.common.collect;

import java.util.Spliterator;
import java.util.function.Function;

public final class DoubleSpliteratorFactory implements CollectSpliterators.FlatMapSpliterator.Factory {
    public static final DoubleSpliteratorFactory INSTANCE = new DoubleSpliteratorFactory();

    @Override
    public final Spliterator newFlatMapSpliterator(Spliterator first, Spliterator second, Function function, int characteristics,
            long size) {
        // The cast throws ClassCastException unless first is a Spliterator.OfDouble.
        return new CollectSpliterators.FlatMapSpliteratorOfDouble<>((Spliterator.OfDouble) first, second, function, characteristics,
                size);
    }
}
