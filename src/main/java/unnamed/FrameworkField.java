package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Objects;

public class FrameworkField extends FrameworkMember<FrameworkField> {

    private final Field field;

    public FrameworkField(Field field) {
        Objects.requireNonNull(field, "FrameworkField cannot be created without an underlying field.");
        this.field = field;
    }

    @Override
    public String getName5() {
        return getField().getName();
    }

    @Override
    public Class<?> getDeclaringType() {
        return field.getDeclaringClass();
    }

    @Override
    public int getModifiers() {
        return field.getModifiers();
    }

    @Override
    public Class<?> getType() {
        return field.getType();
    }

    @Override
    public boolean sameAs(FrameworkField other) {
        return other.getName5().equals(getName5());
    }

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
