package unnamed;

import org.junit.runners.model.Annotatable;

/** A field or method of a test class, as the runner sees it. */
public abstract class FrameworkMember<T extends FrameworkMember<T>> implements Annotatable {
    public abstract String getName5();

    public abstract Class<?> getDeclaringType();

    public abstract int getModifiers();

    public abstract Class<?> getType();

    /** Whether other stands for the same member as this one. */
    public abstract boolean sameAs(T other);
}
