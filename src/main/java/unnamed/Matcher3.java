/*
 * Declares a self-describing matcher that tests objects and describes their mismatches into a
 * Description.
 */
package unnamed;

public interface Matcher3<T> extends org.hamcrest.SelfDescribing {

    boolean matches(Object item);

    void describeMismatch(Object item, org.hamcrest.Description mismatchDescription);

    @Deprecated
    void clearState();
}
