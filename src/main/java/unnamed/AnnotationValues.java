package unnamed;

import java.util.Objects;

import javax.lang.model.element.AnnotationValue;

/** Checks the annotation values that {@link AnnotationValueProcessor} hands back as they are. */
public final class AnnotationValues {
    private AnnotationValues() {
    }

    public static void inspect(AnnotationValue value) {
        Objects.requireNonNull(value);
    }
}
