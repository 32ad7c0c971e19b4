package unnamed;

public class WrappedValue<T> implements SelfDescribing {
 
    private T value;
 
    public WrappedValue(T aValue) {
        value = aValue;
    }
 
    @Override
    public void describeTo(Description2 description) {
        // Formatting of the value, including null, is left to appendValue.
        description.appendValue(value);
    }
}
