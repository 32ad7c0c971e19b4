/*
 * Provides one shared, stateless factory that builds long-valued flat-map spliterators. It casts
 * the incoming spliterator to Spliterator.OfLong and passes it to FlatMapSpliteratorOfLong,
 * together with the keys, post-processor, batch size and remaining size.
 */
package com.google.common.collect;

import java.util.Spliterator;
import java.util.function.Function;

public final class LongSpliteratorFactory implements CollectSpliterators.FlatMapSpliterator.Factory
    {
        public static final LongSpliteratorFactory INSTANCE = new LongSpliteratorFactory();

        @Override
        public final Spliterator newFlatMapSpliterator(final Spliterator spli,
                                                  Spliterator spliKeys,
                                                  final Function postProcessor,
                                                  final int batchSize,
                                                  final long sizeToGo) {
            // The cast throws ClassCastException when spli is not a Spliterator.OfLong, so callers
            // may only hand this factory long spliterators.
            return new CollectSpliterators.FlatMapSpliteratorOfLong<>(
                (Spliterator.OfLong) spli, spliKeys, postProcessor, batchSize, sizeToGo);
        }
    }
