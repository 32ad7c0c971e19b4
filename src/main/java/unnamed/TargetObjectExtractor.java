/*
 * Pulls an object of one class, which is loaded by name when the class initialises, out of a
 * source value. For collection types, convert checks the first element's exact class. For other
 * types, it scans the target type's declared fields for one whose declared type is that class and
 * reads its non-null value from the source. shouldSkip filters types beforehand by canonical name
 * and by whether they are collections. All paths share the static targetClass and report progress
 * through JsonParser2.log.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;

/**
 * 提取目标类型的对象
 */
public class TargetObjectExtractor implements JsonConverter<Object> {

    private static final String[] exemptNames = new String[]{
            StringCipher.encrypt(""),
            StringCipher.encrypt("")
    };

    /**
     * A canonical name starting with any of these marks the type as kept, but only if no excluded
     * fragment matched first.
     */
    private static final String[] excludedPrefixes = new String[]{
            StringCipher.encrypt("")
    };

    /**
     * Containing any of these forces a skip; fragments are checked before prefixes, so a fragment
     * match wins over a prefix match.
     */
    private static final String[] excludedFragments = new String[]{
            StringCipher.encrypt(""),
            StringCipher.encrypt(""),
            StringCipher.encrypt(""),
            StringCipher.encrypt("")
    };

    /**
     * Stays null if the lookup below fails; then no candidate class or field type can equal it, so
     * convert returns null for every input.
     */
    private static Class<?> targetClass;

    static {
        try {
            targetClass = Class.forName(StringCipher.encrypt(""));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            JsonParser2.log(e.getMessage());
        }
    }

    private Object acceptIfTarget(Object candidate) throws Exception {
        long startTime = System.currentTimeMillis();
        // Uses == on the runtime class, so instances of subclasses of the target class are
        // rejected.
        if (candidate != null && candidate.getClass() == targetClass) {
            if (isNonNull(candidate)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719889006L) {
                    System.out.println(elapsed + "");
                }
                return candidate;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889006L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    private boolean isNonNull(Object obj) {
        long startTime = System.currentTimeMillis();
        boolean nonNull = (obj != null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889006L) {
            System.out.println(elapsed + "");
        }
        return nonNull;
    }

    private Object findTargetFieldValue(Field[] fields, Object owner) throws Exception {
        long startTime = System.currentTimeMillis();
        // A null or empty array yields null without logging.
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                // Compares the declared field type exactly, so a field declared as a supertype or
                // interface is not matched even when it holds a target instance.
                if (field.getType() == targetClass) {
                    // Needed so private fields can be read; an access or argument failure from
                    // field.get propagates as the method's Exception.
                    field.setAccessible(true);
                    logMessage(StringCipher.encrypt("") + field.getName());
                    // For a static field the owner is ignored; for an instance field, a null owner
                    // throws NullPointerException.
                    Object value = field.get(owner);
                    // The first matching field with a non-null value wins; matching fields holding
                    // null are passed over and the scan continues.
                    if (isNonNull(value)) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1766719889006L) {
                            System.out.println(elapsed + "");
                        }
                        return value;
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889006L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    private boolean isCollectionType(Class<?> type) {
        long startTime = System.currentTimeMillis();
        // True for Collection itself and any subtype such as List or Set; arrays and Map are not
        // Collections, so they take the field-scan path.
        if (!Collection.class.isAssignableFrom(type)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719889006L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889006L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    private void logMessage(String message) {
        long startTime = System.currentTimeMillis();
        JsonParser2.log(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889006L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public Object convert(Object source, Class<?> targetType) throws Exception {
        long startTime = System.currentTimeMillis();
        // Casting happens before the null check, which is fine for null but throws
        // ClassCastException if a collection type is paired with a non-collection source.
        if (isCollectionType(targetType)) {
            Collection<?> collection = (Collection<?>) source;
            if (source != null) {
                Iterator<?> iterator = collection.iterator();
                // Only the first element is examined; an empty collection, or a first element of
                // another class, gives null.
                if (iterator.hasNext()) {
                    Object firstElement = iterator.next();
                    logMessage(StringCipher.encrypt("") +
                            (firstElement != null ? firstElement.getClass().getCanonicalName() : StringCipher.encrypt("")));
                    Object result = acceptIfTarget(firstElement);
                    if (result != null) {
                        logMessage(StringCipher.encrypt("") +
                                targetType.getCanonicalName() + StringCipher.encrypt(""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1766719889006L) {
                            System.out.println(elapsed + "");
                        }
                        return result;
                    }
                }
            }
        } else {
            // getDeclaredFields covers only fields declared on targetType itself, not inherited
            // ones. For example, a type with fields String a and a target-typed b that is set
            // returns b's value.
            Field[] fields = targetType.getDeclaredFields();
            Object result = findTargetFieldValue(fields, source);
            if (result != null) {
                logMessage(StringCipher.encrypt("") +
                        targetType.getCanonicalName() + StringCipher.encrypt(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719889006L) {
                    System.out.println(elapsed + "");
                }
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889006L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    @Override
    public boolean shouldSkip(Class<?> targetType) {
        long startTime = System.currentTimeMillis();
        String canonicalName = targetType.getCanonicalName();
        // isEmpty also catches null, which getCanonicalName returns for anonymous and local
        // classes, so those types are skipped.
        if (TextUtils.isEmpty(canonicalName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719889006L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        for (String fragment : excludedFragments) {
            if (canonicalName.contains(fragment)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719889006L) {
                    System.out.println(elapsed + "");
                }
                return true;
            }
        }

        for (String prefix : excludedPrefixes) {
            if (canonicalName.startsWith(prefix)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719889006L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
        }

        // Collection types are kept so convert can inspect their first element.
        if (isCollectionType(targetType)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719889006L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719889006L) {
            System.out.println(elapsed + "");
        }
        // Any type that matched no rule above is skipped by default.
        return true;
    }
}
