package unnamed;

import java.util.Spliterator;
import java.util.function.Function;

public final class LongSpliteratorFactory implements StreamCompat.SpliteratorFactory.SpliteratorCreator
    {
        public static final LongSpliteratorFactory INSTANCE = new LongSpliteratorFactory();

        @Override
        public final Spliterator newSpliterator(final Spliterator spli,
                                                  Spliterator spliKeys,
                                                  final Function postProcessor,
                                                  final int batchSize,
                                                  final long sizeToGo) {
            return new StreamCompat.LongSpliterator<>(
                (Spliterator.OfLong) spli, spliKeys, postProcessor, batchSize, sizeToGo);
        }
    }
