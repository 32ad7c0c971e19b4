package unnamed;

public interface Matcher3<T> extends SelfDescribing {

    /**
     * This takes Object, so implementations must check the item's type themselves.
     */
    boolean matches(Object item);

    void describeMismatch(Object item, Description2 mismatchDescription);

    @Deprecated
    void clearState();
}
