package unnamed;

public class ReflectionInfo {
    public Class<?> targetClass = null;
    public Class<?> fieldType = null;
    public String displayName = null;
    public String fieldName = null;
    public int level = 0;
}
