/*
 * Converts a parsed JSON array into a HashSet for any target type assignable to Set, converting
 * each element through JsonParser.convert with the set's declared element type.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class SetJsonAdapter implements JsonAdapter {
    @Override
    public final boolean accepts(Class<?> type) {
        return Set.class.isAssignableFrom(type);
    }

    @Override
    public final Object deserialize(Object input, Type targetType) {
        // Input of any other class yields null rather than an error, and a null input throws
        // NullPointerException from getClass().
        if (!input.getClass().equals(org.json.alipay.a_2.class)) return null;
        org.json.alipay.a_2 array = (org.json.alipay.a_2) input;
        // Elements that are equal after conversion collapse into one, so the set can end up
        // smaller than the array.
        Collection<Object> result = new HashSet<>();
        // For a target such as Set<Integer> the element type is Integer; a raw Set, which has no
        // type arguments, falls back to Object.
        Type elementType = targetType instanceof ParameterizedType
                ? ((ParameterizedType) targetType).getActualTypeArguments()[0]
                : Object.class;
        for (int i = 0; i < array.a(); i++) {
            result.add(JsonParser.convert(array.a(i), elementType));
        }
        return result;
    }
}
