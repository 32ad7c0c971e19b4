package unnamed;

/** The chain's second link: it takes no data itself and passes all on to the next link. */
public class SecondaryJsonHandler extends BaseJsonHandler {
}
