package unnamed;

import java.util.ArrayList;
import org.objectweb.asm.commons.Remapper;
import org.objectweb.asm.signature.SignatureVisitor;

/**
 * A {@link SignatureVisitor} that passes everything on to a delegate, remapping
 * class names with a {@link Remapper} on the way.
 */
public class RemappingSignatureVisitor extends SignatureVisitor {

    private final SignatureVisitor delegate;
    private final Remapper mapper;

    /**
     * Unmapped names of the open class types; mapping needs the full unmapped name, such as
     * "a/B$D", not the remapped one.
     */
    private ArrayList<String> classStack = new ArrayList<>();

  /**
   * Constructs a new {@link RemappingSignatureVisitor}.
   *
   * @param signatureSink the SignatureVisitor to delegate to.
   * @param remapper      the remapper to use to remap types in the signature.
   */
  public RemappingSignatureVisitor(final SignatureVisitor signatureSink, final Remapper remapper) {
    this(458752, signatureSink, remapper);
  }

  /**
   * Constructs a new {@link RemappingSignatureVisitor}.
   *
   * @param api         the API version supported by the delegate visitor.
   * @param sinkVisitor the SignatureVisitor to delegate to.
   * @param remapper    the remapper to use to remap types in the signature.
   */
  public RemappingSignatureVisitor(
      final int api, final SignatureVisitor sinkVisitor, final Remapper remapper) {
    super(api);
    this.delegate = sinkVisitor;
    this.mapper = remapper;
  }

  @Override
  public SignatureVisitor visitArrayType() {
    delegate.visitArrayType();
    return this;
  }

  @Override
  public void visitFormalTypeParameter(final String name) {
      // Type parameter and type variable names pass through without remapping.
      delegate.visitFormalTypeParameter(name);
  }

  @Override
  public SignatureVisitor visitClassBound() {
      delegate.visitClassBound();
    return this;
  }

  @Override
  public SignatureVisitor visitReturnType() {
      delegate.visitReturnType();
    return this;
  }

  @Override
  public SignatureVisitor visitInterfaceBound() {
      delegate.visitInterfaceBound();
    return this;
  }

  @Override
  public void visitClassType(final String name) {
      classStack.add(name);
      delegate.visitClassType(mapper.mapType(name));
  }

  @Override
  public SignatureVisitor visitSuperclass() {
      delegate.visitSuperclass();
    return this;
  }

  @Override
  public SignatureVisitor visitParameterType() {
      delegate.visitParameterType();
    return this;
  }

  @Override
  public void visitTypeArgument() {
      delegate.visitTypeArgument();
  }

  @Override
  public void visitBaseType(char descriptor) {
      delegate.visitBaseType(descriptor);
  }

  @Override
  public SignatureVisitor visitInterface() {
      delegate.visitInterface();
    return this;
  }

  @Override
  public SignatureVisitor visitTypeArgument(char wildcard) {
      delegate.visitTypeArgument(wildcard);
      return this;
  }

  @Override
  public SignatureVisitor visitExceptionType() {
      delegate.visitExceptionType();
    return this;
  }

  @Override
  public void visitInnerClassType(final String name) {
    // Needs a prior visitClassType; on an empty stack this throws IndexOutOfBoundsException.
    final String outerName = classStack.remove(classStack.size() - 1);
    String className = outerName + '$' + name;
    classStack.add(className);

    // Strip the remapped outer prefix, or fall back to the part after the last '$'.
    final String remappedOuter = mapper.mapType(outerName) + '$';
    final String remappedName = mapper.mapType(className);
    // With "a/B" mapped to "x/C" and "a/B$D" to "x/C$E", this emits "E". A mapped name "y/F"
    // lacking that prefix and any '$' is emitted whole, since lastIndexOf gives -1 and index
    // becomes 0.
    final int index =
        remappedName.startsWith(remappedOuter)
            ? remappedOuter.length()
            : remappedName.lastIndexOf('$') + 1;
    delegate.visitInnerClassType(remappedName.substring(index));
  }

  @Override
  public void visitTypeVariable(final String name) {
      delegate.visitTypeVariable(name);
  }

  @Override
  public void visitEnd() {
      delegate.visitEnd();
      // Pops the entry pushed by visitClassType and possibly replaced by visitInnerClassType, so
      // every class type must end here or the stack keeps growing.
      classStack.remove(classStack.size() - 1);
  }

}
