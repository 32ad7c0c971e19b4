package unnamed;

/** An index posted on the event bus: an {@link IntOption} under the name its poster uses. */
public class IntMessage extends IntOption {
    public IntMessage(int value) {
        super(value);
    }
}
