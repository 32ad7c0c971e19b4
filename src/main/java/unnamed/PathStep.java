package unnamed;

/**
 * One step of a reflective search path: the class at that step, the field taken to reach it and
 * the kind of step (the object itself, its superclass or a field).
 */
public class PathStep {
    public final String className;
    public final String fieldName;
    public final int kind;

    public PathStep(String className, String fieldName, int kind) {
        this.className = className;
        this.fieldName = fieldName;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return kind + " " + className + " " + fieldName;
    }
}
