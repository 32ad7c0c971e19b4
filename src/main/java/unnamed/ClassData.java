package unnamed;

public final class ClassData {
    public Owner owner;
    public Annotation2[] annotations;
    public Attribute2[] attributes;

    public int size;

    public char[] buffer;

    public int offset;

    public int index;

    public int access;

    public String sourceName;

    public Object[] stack;

    public Object[] locals;

    public String signature;

    public Attribute2[] handlers;

    public int count;

    public int depth;

    public int[] indices;

    public Attribute2[] children;

    public int line;

    public int flags;

}
