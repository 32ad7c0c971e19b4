/*
 * Renders a generic signature, delivered through ASM's SignatureVisitor callbacks, as Java-source
 * text, e.g. "<T> extends java.util.List<T> implements java.io.Serializable" or "(int, T[])". The
 * declaration builder collects the main text, while the return type and the exceptions are written
 * by child writers into their own builders and read back through the getters. The typeArgStack and
 * typeLevel ints act as bit stacks so that nested types open and close in order.
 */
package unnamed;
import org.objectweb.asm.signature.SignatureVisitor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SignatureWriter extends SignatureVisitor {

    private static final String COMMA_SEPARATOR = ", ";
    private static final String IMPLEMENTS_SEPARATOR = " implements ";
    private static final String EXTENDS_SEPARATOR = " extends ";
    private static final Map<Character, String> PRIMITIVE_DESCRIPTORS;
    /**
     * Text placed before the next type or variable name written; each such write resets it to
     * empty.
     */
    private String separator;
    /**
     * Bit stack with one bit per nested class type: visitClassType pushes a 0, the first type
     * argument sets it to 1 and writes '<', and visitEnd writes '>' when the bit is 1, then pops
     * it.
     */
    private int typeArgStack;
    private boolean hasParameters;
    private boolean hasClassBound;
    private boolean hasInterfaceBound;
    private boolean formalsOpen;
    private final boolean isInterface;
    private final StringBuilder declaration;
    private StringBuilder returnTypeBuilder;
    private StringBuilder exceptionsBuilder;
    /**
     * Bit stack for array dimensions: enterTypeLevel pushes a 0 for each type about to be visited,
     * and visitArrayType turns that top bit into 1.
     */
    private int typeLevel;

    static {

        HashMap<Character, String> map = new HashMap<>();
        map.put('Z', "boolean");
        map.put('B', "byte");
        map.put('C', "char");
        map.put('S', "short");
        map.put('I', "int");
        map.put('J', "long");
        map.put('F', "float");
        map.put('D', "double");
        map.put('V', "void");
        PRIMITIVE_DESCRIPTORS = Collections.unmodifiableMap(map);
    }

    public SignatureWriter(int access) {
        super(458752);
        separator = "";
        // 0x200 is the JVM ACC_INTERFACE access flag; it makes the first interface clause read "
        // extends " rather than " implements ".
        isInterface = (access & 512) != 0;
        declaration = new StringBuilder();
    }

    private void closeFormalsIfOpen() {
        if (formalsOpen) {
            formalsOpen = false;
            declaration.append('>');
        }
    }

    private void enterTypeLevel() {
        typeLevel = typeLevel * 2;
    }

    /**
     * Ends one type: pops every 1 bit at the top, writing "[]" for each, or pops a single 0 when
     * no dimension is pending. Example: starting from 0, two visitArrayType calls give binary 11
     * (3); after "int" is written, 3 becomes 1 and then 0 with two "[]" appended, giving
     * "int[][]".
     */
    private void exitTypeLevel() {
        if (typeLevel % 2 != 0) {
            // one "[]" per pending array dimension
            while (typeLevel % 2 != 0) {
                typeLevel = typeLevel / 2;
                declaration.append("[]");
            }
        } else {
            typeLevel = typeLevel / 2;
        }
    }

    @Override
    public SignatureVisitor visitArrayType() {
        enterTypeLevel();
        typeLevel = typeLevel | 1;
        return this;
    }

    @Override
    public SignatureVisitor visitParameterType() {
        closeFormalsIfOpen();
        if (hasParameters) {
            declaration.append(COMMA_SEPARATOR);
        } else {
            declaration.append('(');
            hasParameters = true;
        }
        enterTypeLevel();
        return this;
    }

    @Override
    public SignatureVisitor visitExceptionType() {
        if (exceptionsBuilder == null) {
            exceptionsBuilder = new StringBuilder();
        } else {
            exceptionsBuilder.append(COMMA_SEPARATOR);
        }
        // A child writer appends into the shared exceptions builder, so exceptions come out
        // comma-joined and getExceptionsSignature stays null when none were visited.
        return new SignatureWriter(exceptionsBuilder);
    }

    @Override
    public SignatureVisitor visitTypeArgument(char wildcard) {
        if (typeArgStack % 2 == 0) {
            ++typeArgStack;
            declaration.append('<');
        } else {
            declaration.append(COMMA_SEPARATOR);
        }

        if (wildcard == '+') {
            declaration.append("? extends ");
        } else if (wildcard == '-') {
            declaration.append("? super ");
        }

        enterTypeLevel();
        return this;
    }

    @Override
    public SignatureVisitor visitClassBound() {
        separator = EXTENDS_SEPARATOR;
        enterTypeLevel();
        return this;
    }

    @Override
    public void visitTypeVariable(String name) {
        declaration.append(separator).append(name);
        separator = "";
        exitTypeLevel();
    }

    @Override
    public void visitTypeArgument() {
        if (typeArgStack % 2 == 0) {
            ++typeArgStack;
            declaration.append('<');
        } else {
            declaration.append(COMMA_SEPARATOR);
        }

        declaration.append('?');
    }

    public String getDeclaration() {
        return declaration.toString();
    }

    public String getReturnTypeSignature() {
        return returnTypeBuilder == null ? null : returnTypeBuilder.toString();
    }

    public String getExceptionsSignature() {
        return exceptionsBuilder == null ? null : exceptionsBuilder.toString();
    }

    @Override
    public SignatureVisitor visitSuperclass() {
        closeFormalsIfOpen();
        separator = EXTENDS_SEPARATOR;
        enterTypeLevel();
        return this;
    }

    @Override
    public SignatureVisitor visitReturnType() {
        closeFormalsIfOpen();
        // An empty parameter list never opened '(', so it is opened here to give "()". Otherwise
        // the flag is cleared and only ')' is added.
        if (hasParameters) {
            hasParameters = false;
        } else {
            declaration.append('(');
        }

        declaration.append(')');
        returnTypeBuilder = new StringBuilder();
        return new SignatureWriter(returnTypeBuilder);
    }

    @Override
    public void visitFormalTypeParameter(String name) {
        // The first formal opens '<', and closeFormalsIfOpen adds the matching '>' once
        // parameters, the superclass or the return type begin. hasClassBound is reset per formal.
        declaration.append(formalsOpen ? COMMA_SEPARATOR : "<").append(name);
        formalsOpen = true;
        hasClassBound = false;
    }

    @Override
    public void visitBaseType(char type) {
        String descriptor = PRIMITIVE_DESCRIPTORS.get(type);
        if (descriptor == null) {
            throw new IllegalArgumentException();
        }
        declaration.append(descriptor);
        exitTypeLevel();
    }

    @Override
    public SignatureVisitor visitInterfaceBound() {
        // hasClassBound is set only here, so it means an interface bound was already written for
        // this formal, and the next one is joined with ", ".
        separator = hasClassBound ? COMMA_SEPARATOR : EXTENDS_SEPARATOR;
        hasClassBound = true;
        enterTypeLevel();
        return this;
    }

    @Override
    public void visitClassType(String name) {
        boolean isObjectClass = "java/lang/Object".equals(name);
        // java/lang/Object is written only inside type arguments or once a parameter has been
        // visited. Elsewhere, as in "T extends Object" or a superclass of Object, it is dropped
        // along with its separator.
        boolean haveNonObjectArgument = typeArgStack % 2 != 0 || hasParameters;
        if (!isObjectClass || haveNonObjectArgument) {
            declaration.append(separator).append(name.replace('/', '.'));
        }

        separator = "";
        typeArgStack *= 2;
    }

    @Override
    public void visitInnerClassType(String name) {
        // Closes the outer type's arguments, swaps its stack bit for a fresh 0, and appends '.'
        // plus the inner name, e.g. "Outer<T>.Inner".
        if (typeArgStack % 2 != 0) {
            declaration.append('>');
        }

        typeArgStack /= 2;
        declaration.append('.');
        declaration.append(separator).append(name.replace('/', '.'));
        separator = "";
        typeArgStack *= 2;
    }

    @Override
    public void visitEnd() {
        // Closes this class type's '<' if arguments were written and pops its bit. It then ends
        // the type so that any array dimensions around it are written.
        if (typeArgStack % 2 != 0) {
            declaration.append('>');
        }

        typeArgStack /= 2;
        exitTypeLevel();
    }

    @Override
    public SignatureVisitor visitInterface() {
        if (hasInterfaceBound) {
            separator = COMMA_SEPARATOR;
        } else {
            separator = isInterface ? EXTENDS_SEPARATOR : IMPLEMENTS_SEPARATOR;
            hasInterfaceBound = true;
        }

        enterTypeLevel();
        return this;
    }

    private SignatureWriter(StringBuilder builder) {
        super(458752);
        separator = "";
        isInterface = false;
        declaration = builder;
    }

}
