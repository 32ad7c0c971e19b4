package unnamed;

import java.util.function.Function;

import javax.lang.model.element.AnnotationValue;

public final class AnnotationValueProcessor implements Function {
    public static final AnnotationValueProcessor INSTANCE = new AnnotationValueProcessor();

    // Passes the value on to AnnotationValues and hands back the same value
    @Override
    public final Object apply(Object o) {
        AnnotationValue annotationValue = (AnnotationValue) o;
        AnnotationValues.inspect(annotationValue);
        return annotationValue;
    }
}
