package unnamed;

import java.util.Spliterator;
import java.util.function.Function;

public final class IntSpliteratorCreator implements StreamCompat.SpliteratorFactory.SpliteratorCreator {
    public static final IntSpliteratorCreator INSTANCE = new IntSpliteratorCreator();

    @Override
    public final Spliterator create(Spliterator from, Spliterator to, Function funtion, int inclusive, long rawElements) {
        return new StreamCompat.MappingSpliterator<>((Spliterator.OfInt) from, to, funtion, inclusive, rawElements);
    }
}
