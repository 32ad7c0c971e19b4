package unnamed;

/**
 * Mutable holder of reflection details; every field starts as null or zero.
 */
public class ReflectionInfo {
    public Class<?> ownerType = null;
    public Class<?> fieldType = null;
    public String displayName = null;
    public String packageName = null;
    public int level = 0;
}
