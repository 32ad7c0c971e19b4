/*
 * Holds one value set at construction and describes itself by appending that value to a Hamcrest
 * Description.
 */
package unnamed;

public class WrappedValue<T> implements org.hamcrest.SelfDescribing {
 
    private T value;
 
    public WrappedValue(T aValue) {
        value = aValue;
    }
 
    @Override
    public void describeTo(org.hamcrest.Description description) {
        description.appendValue(value);
    }
}
