/*
 * Turns any source object into its JSON form by handing it, with a shared converter, to a
 * cache-backed serializer, and measures the wall-clock time of that call.
 */
package unnamed;

import org.json.JSONObject;

public class CachedJsonProcessor implements Mapper2 {
    private final JsonCache<JSONObject> jsonCache = new ReflectiveJsonSerializer(10);
    private final JsonConverter<JSONObject> jsonConverter = new DefaultJsonConverter();

    @Override
    public Object apply(Object source) {
        long t = System.currentTimeMillis();
        Object result = jsonCache.serialize(source, jsonConverter);
        long q = System.currentTimeMillis() - t; if(q > 1766719889001L) {System.out.println(q+"ms)");}
        return result;
    }
}
