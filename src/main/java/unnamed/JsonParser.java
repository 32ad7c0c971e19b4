/*
 * Turns JSON text or already-parsed input into an object of a requested Type by trying a fixed
 * chain of JsonConverter instances. fromJson chooses a parsed representation from the outer
 * brackets, and convert hands it to the first converter that accepts the raw class and returns a
 * non-null result.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JsonParser {

  /**
   * List order is lookup order; because the list is public and mutable, converters added later are
   * tried after ObjectConverter.
   */
  public static List<JsonConverter> converters = new ArrayList<>();

  static {
    converters.add(new PrimitiveConverter());
    converters.add(new ArrayConverter());
    converters.add(new ListConverter());
    converters.add(new MapConverter());
    converters.add(new SetJsonAdapter());
    converters.add(new EnumConverter());
    converters.add(new DateConverter());
    converters.add(new ObjectConverter());
  }


  @SuppressWarnings("unchecked")
  public static final <T> T convert(Object input, Type type) {
    for (JsonConverter converter : converters) {
      Class<?> rawType = TypeUtils.getRawClass(type);
      // A converter that accepts the type but returns null does not end the search; the next one
      // is tried, and null is returned if none succeeds.
      if (converter.accepts(rawType)) {
        Object result = converter.deserialize(input, type);
        if (result != null) {
          return (T) result;
        }
      }
    }
    return null;
  }

  public static final Object fromJson(String content, Type type) {
    // Whitespace-only content passes this check, trims to an empty string and reaches convert as
    // that string.
    if (content == null || content.length() == 0) {
      return null;
    }
    content = content.trim();
    Object finalInput = null;
    // Both ends must match: "[1,2]" is built as a_2 and "{...}" as b, while "[1,2" stays a plain
    // string.
    if (content.startsWith("[") && content.endsWith("]")) {
      finalInput = new org.json.alipay.a_2(content);
    } else if (content.startsWith("{") && content.endsWith("}")) {
      finalInput = new org.json.alipay.b(content);
    } else {
      finalInput = content;
    }
    return convert(finalInput, type);
  }
}
