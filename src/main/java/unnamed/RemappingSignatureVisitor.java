package unnamed;

import java.util.ArrayList;
import org.objectweb.asm.commons.Remapper;

/**
 * A {@link SignatureSink} that passes everything on to a delegate, remapping
 * class names with a {@link Remapper} on the way.
 */
public class RemappingSignatureVisitor extends SignatureSink {

    private final SignatureSink delegate;
    private final Remapper mapper;

    /**
     * Unmapped names of the open class types; mapping needs the full unmapped name, such as
     * "a/B$D", not the remapped one.
     */
    private ArrayList<String> classStack = new ArrayList<>();

  /**
   * Constructs a new {@link RemappingSignatureVisitor}.
   *
   * @param signatureSink the SignatureSink to delegate to.
   * @param remapper      the remapper to use to remap types in the signature.
   */
  public RemappingSignatureVisitor(final SignatureSink signatureSink, final Remapper remapper) {
    this(458752, signatureSink, remapper);
  }

  /**
   * Constructs a new {@link RemappingSignatureVisitor}.
   *
   * @param api         the API version supported by the delegate visitor.
   * @param sinkVisitor the SignatureSink to delegate to.
   * @param remapper    the remapper to use to remap types in the signature.
   */
  public RemappingSignatureVisitor(
      final int api, final SignatureSink sinkVisitor, final Remapper remapper) {
    super(api);
    this.delegate = sinkVisitor;
    this.mapper = remapper;
  }

  @Override
  public SignatureSink visitArrayType() {
    delegate.visitArrayType();
    return this;
  }

  @Override
  public void visitClassBound(final String classBound) {
      // Bounds and inner type names pass through without remapping.
      delegate.visitClassBound(classBound);
  }

  @Override
  public SignatureSink visitTypeVariable() {
      delegate.visitTypeVariable();
    return this;
  }

  @Override
  public SignatureSink visitReturnType() {
      delegate.visitReturnType();
    return this;
  }

  @Override
  public SignatureSink visitTypeEnd() {
      delegate.visitTypeEnd();
    return this;
  }

  @Override
  public void visitClassType(final String name) {
      classStack.add(name);
      delegate.visitClassType(mapper.map(name));
  }

  @Override
  public SignatureSink visitSuperclass() {
      delegate.visitSuperclass();
    return this;
  }

  @Override
  public SignatureSink visitParameterType() {
      delegate.visitParameterType();
    return this;
  }

  @Override
  public void visitTypeArgument() {
      delegate.visitTypeArgument();
  }

  @Override
  public void visitTypeArgumentWildcard(char wildcard) {
      delegate.visitTypeArgumentWildcard(wildcard);
  }

  @Override
  public SignatureSink visitInterface() {
      delegate.visitInterface();
    return this;
  }

  @Override
  public SignatureSink visitBaseType(char descriptor) {
      delegate.visitBaseType(descriptor);
      return this;
  }

  @Override
  public SignatureSink visitExceptionType() {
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
    final String remappedOuter = mapper.map(outerName) + '$';
    final String remappedName = mapper.map(className);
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
  public void visitInnerType(final String name) {
      delegate.visitInnerType(name);
  }

  @Override
  public void endInnerClass() {
      delegate.endInnerClass();
      // Pops the entry pushed by visitClassType and possibly replaced by visitInnerClassType, so
      // every class type must end here or the stack keeps growing.
      classStack.remove(classStack.size() - 1);
  }

}
