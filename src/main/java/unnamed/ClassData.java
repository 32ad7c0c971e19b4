/*
 * Plain mutable record of public fields, pairing ASM Attribute and Label arrays with stack and
 * locals arrays, counters and a character buffer; it holds no logic or checks of its own.
 */
package unnamed;

import org.objectweb.asm.Attribute;
import org.objectweb.asm.Label;

public final class ClassData {
    public Owner owner;
    public Annotation2[] annotations;
    public Attribute[] attributes;

    public int size;

    public char[] buffer;

    public int offset;

    public int index;

    public int access;

    public String sourceName;

    public Object[] stack;

    public Object[] locals;

    public String signature;

    public Label[] handlers;

    public int count;

    public int depth;

    public int[] indices;

    public Label[] children;

    public int line;

    public int flags;

}
