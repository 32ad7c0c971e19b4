/*
 * Decides, for each property, whether fastjson serializes it, for objects of one target class. The
 * constructor collects the name attribute of each @JSONField on fields the class itself declares
 * into includes. apply then drops names listed in excludes and, when includes is non-empty, any
 * name outside it. Objects of other classes pass through untouched.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldFilter implements PropertyPreFilter {
    private final Set<String> includes = new HashSet();
    private final Set<String> excludes = new HashSet();
    private final Class<?> targetClass;

    public JsonFieldFilter(Class<? extends AbstractPcrSource> clazz) {
        this.targetClass = clazz;
        // getDeclaredFields skips inherited fields, so annotated fields of superclasses are not
        // added to includes.
        Field[] fields = clazz.getDeclaredFields();
        for(Field field : fields){
            JSONField jsonField = field.getAnnotation(JSONField.class);
            if(jsonField != null){
                this.includes.add(jsonField.name());
            }
        }
    }

    public Class<?> getTargetClass() {
        long start = System.currentTimeMillis();
        Class<?> result = this.targetClass;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1766719888915L)
            System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public boolean apply(JSONSerializer serializer, Object object, String name) {
        long start = System.currentTimeMillis();
        if(object == null) {
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1766719888915L)
                System.out.println(elapsed + "ms)");
            return true;
        }
        if(this.targetClass != null && !this.targetClass.isInstance(object)) {
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1766719888915L)
                System.out.println(elapsed + "ms)");
            return true;
        }
        if(this.excludes.contains(name)) {
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1766719888915L)
                System.out.println(elapsed + "ms)");
            return false;
        }
        if(this.includes.size() != 0 && !this.includes.contains(name)) {
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1766719888915L)
                System.out.println(elapsed + "ms)");
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1766719888915L)
            System.out.println(elapsed + "ms)");
        return true;
    }

    /**
     * Returns the live set, not a copy, so names added through it are dropped by later apply
     * calls; the constructor leaves it empty.
     */
    public Set<String> getExcludes() {
        long start = System.currentTimeMillis();
        Set<String> result = this.excludes;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1766719888915L)
            System.out.println(elapsed + "ms)");
        return result;
    }

    /**
     * Also the live set, so adding names here narrows what apply keeps once includes is non-empty.
     */
    public Set<String> getIncludes() {
        long start = System.currentTimeMillis();
        Set<String> result = this.includes;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1766719888915L)
            System.out.println(elapsed + "ms)");
        return result;
    }
}
