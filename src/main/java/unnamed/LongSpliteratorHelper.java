package unnamed;

import java.util.Objects;
import java.util.Spliterator;

/** Checks the spliterators that the spliterator functions hand back as they are. */
public final class LongSpliteratorHelper {
    private LongSpliteratorHelper() {
    }

    public static void process(Spliterator<?> spliterator) {
        Objects.requireNonNull(spliterator);
    }
}
