/*
 * Wraps a reflective Field so that JUnit's Annotatable view and the other queries read straight
 * through to it. The constructor rejects null, so every accessor can use the field without further
 * checks.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Objects;

import org.junit.runners.model.Annotatable;

public class FrameworkField implements Annotatable {

    private final Field field;

    public FrameworkField(Field field) {
        Objects.requireNonNull(field, "FrameworkField cannot be created without an underlying field.");
        this.field = field;
    }

    public String getName5() {
        return getField().getName();
    }

    public Class<?> getDeclaringType() {
        return field.getDeclaringClass();
    }

    public int getModifiers() {
        return field.getModifiers();
    }

    public Class<?> getType() {
        return field.getType();
    }

    public boolean sameAs(FrameworkField other) {
        // Compares by name only, so same-named fields in different declaring classes count as the
        // same; other must not be null.
        return other.getName5().equals(getName5());
    }

    /**
     * Field.get ignores target for static fields; access failures and wrong target types surface
     * as the declared exceptions.
     */
    public Object getValue(Object target) throws IllegalArgumentException, IllegalAccessException {
        return field.get(target);
    }


    @Override
    public <T extends Annotation> T getAnnotation(Class<T> annotationType) {
        return field.getAnnotation(annotationType);
    }

    @Override
    public Annotation[] getAnnotations() {
        return field.getAnnotations();
    }

    public Field getField() {
        return field;
    }

    @Override
    public String toString() {
        return field.toString();
    }

}
