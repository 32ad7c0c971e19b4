package unnamed;

/** A position in a method's bytecode: the scopes of {@link ScopeNode} start and end at one. */
public class Attribute2 {
    public int bytecodeOffset;
}
