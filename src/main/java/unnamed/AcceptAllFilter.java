package unnamed;

/**
 * A CharRule that accepts all characters.
 */
public final class AcceptAllFilter extends CharRule {

    public AcceptAllFilter(final boolean isNegated) {
        super(isNegated);
    }

    /**
     * Always returns true.
     *
     * @param character the character to analyse
     * @return always returns true
     */
    @Override
    public final boolean matchesChar(final char character) {
        return true;
    }
}
