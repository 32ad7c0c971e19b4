package unnamed;
import org.junit.Assert;
import org.junit.internal.ComparisonCriteria;

/**
 * 通过 {@link Assert#assertEquals} 断言两个对象相等。
 */
public class PairEqualityAssertion extends ComparisonCriteria {
    /**
     * {@inheritDoc}
     */
    @Override
    public void assertElementsEqual( Object expected, Object actual ) {
        // A mismatch is reported by Assert.assertEquals itself. Nothing is returned.
        Assert.assertEquals( expected, actual );
    }
}
