package org.objectweb.asm;

/**
 * A protected code range and its handler, linked into a list.
 */
public final class ScopeNode {

    /**
     * Next scope in list.
     */
    public ScopeNode next;

    /**
     * Start label of the scope.
     */
    public final Label start;

    /**
     * End label of the scope.
     */
    public final Label end;

    /**
     * Start label of the handler.
     */
    public final Label handler;

    /**
     * Constant pool catch type of the handler.
     */
    public final int index;

    /**
     * Name of the caught exception type.
     */
    public final String type;

    public ScopeNode(Label start, Label end, Label handler, int index, String type) {
        this.start = start;
        this.end = end;
        this.handler = handler;
        this.index = index;
        this.type = type;
    }

    /**
     * Count scopes in {@code node} list.
     */
    public static int count(ScopeNode node) {
        int count = 0;
        while (node != null) {
            count++;
            node = node.next;
        }
        return count;
    }

    /**
     * Writes scopes in {@code node} list.
     */
    public static void write(ScopeNode node, ByteVector dst) {
        dst.putShort(count(node));
        while (node != null) {
            dst.putShort(node.start.bytecodeOffset).putShort(node.end.bytecodeOffset)
                    .putShort(node.handler.bytecodeOffset).putShort(node.index);
            node = node.next;
        }
    }

    /**
     * Size in bytes of the table written for {@code node} list.
     */
    public static int size(ScopeNode node) {
        return count(node) * 8 + 2;
    }

    /**
     * Removes the range from {@code start} to {@code end} (to the end of the code
     * if {@code end} is null) from the scopes in {@code node} list, trimming or
     * splitting the scopes it overlaps.
     */
    public static ScopeNode insert(ScopeNode node, Label start, Label end) {
        if (node == null) {
            return null;
        }
        node.next = insert(node.next, start, end);
        int scopeStart = node.start.bytecodeOffset;
        int scopeEnd = node.end.bytecodeOffset;
        int expansionStart = start.bytecodeOffset;
        int expansionEnd = end == null ? Integer.MAX_VALUE : end.bytecodeOffset;
        if (expansionStart >= scopeEnd || expansionEnd <= scopeStart) {
            // scope does not intersect expansion
            return node;
        }
        if (expansionStart <= scopeStart) {
            if (expansionEnd >= scopeEnd) {
                // expansion covers all scope
                return node.next;
            }
            // expansion covers start of scope
            return new ScopeNode(node, end, node.end);
        }
        if (expansionEnd >= scopeEnd) {
            // expansion covers end of scope
            return new ScopeNode(node, node.start, start);
        }
        // scope splits in two discontinuous protected scopes
        node.next = new ScopeNode(node, end, node.end);
        return new ScopeNode(node, node.start, start);
    }

    public ScopeNode(ScopeNode node, Label start, Label end) {
        this(start, end, node.handler, node.index, node.type);
        next = node.next;
    }
}
