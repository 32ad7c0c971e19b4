/*
 * Casts the input to a Class, passes it to a static call on BasicAnnotationProcessor, and returns
 * that same object; non-Class input throws ClassCastException.
 */
package unnamed;

import com.google.auto.common.BasicAnnotationProcessor;

import java.util.function.Function;

public final class ClassFunction implements Function {
        public static final ClassFunction INSTANCE = new ClassFunction();

        @Override
        public final Object apply(final Object obj)
        {
            Class cl = (Class)obj;

            BasicAnnotationProcessor.u3007O8bxxtc.〇O8bxxtc(cl);
            return cl;
        }
    }
