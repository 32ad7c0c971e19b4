package unnamed;

/** The scheduler of an auto-strategy chain: it drives its manager as the plain load task does. */
public class SequentialStrategy extends AdLoadTask {

    public SequentialStrategy(AdLoadManager4 manager) {
        super(manager);
    }
}
