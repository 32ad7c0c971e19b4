package unnamed;

/**
 * 通过 {@link Assertions#assertEquals} 断言两个对象相等。
 */
public class PairEqualityAssertion extends ElementAssertion {
    /**
     * {@inheritDoc}
     */
    @Override
    public void assertEquals( Object expected, Object actual ) {
        // A mismatch is reported by Assertions.assertEquals itself. Nothing is returned.
        Assertions.assertEquals( expected, actual );
    }
}
