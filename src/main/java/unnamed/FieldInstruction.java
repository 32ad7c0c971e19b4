package unnamed;

import org.objectweb.asm.tree.LabelNode;

import org.objectweb.asm.tree.AbstractInsnNode;

import org.objectweb.asm.MethodVisitor;

import java.util.Map;

/**
 * An instruction that accesses a field.
 */
public
class FieldInstruction
extends AbstractInsnNode
{

  /** The internal name of the field's owner class. */
  public
  String owner;

  /** The field's name. */
  public
  String name;

  /** The field's descriptor. */
  public
  String descriptor;

  /**
   * Constructs a new {@link FieldInstruction}.
   *
   * @param opcode
   *   the opcode of the instruction to be constructed.
   * @param owner
   *   the internal name of the field's owner class.
   * @param name
   *   the field's name.
   * @param descriptor
   *   the field's descriptor.
   */
  public
  FieldInstruction(
    final int opcode,
    final String owner,
    final String name,
    final String descriptor )
  {
    super( opcode );
    this.owner = owner;
    this.name = name;
    this.descriptor = descriptor;
  }

//------------------------------------------------------------------------------
// Overrides of 'AbstractInsnNode's

  @Override
  public
  void
  accept(
    final MethodVisitor methodVisitor )
  {
    methodVisitor.visitFieldInsn( opcode, owner, name, descriptor );
    // Annotations are visited right after the instruction they belong to.
    acceptAnnotations( methodVisitor );
  }

  /**
   * Sets the opcode of this {@link FieldInstruction} to the
   * specified value.
   */
  public
  void
  setOpcode(
    final int opcode )
  {
    // Only the opcode changes; owner, name and descriptor are kept.
    this.opcode = opcode;
  }

  @Override
  public
  AbstractInsnNode
  clone(
    final Map<LabelNode, LabelNode> clonedLabels )
  {
    // A field instruction refers to no labels, so clonedLabels plays no part in the copy.
    return new FieldInstruction( opcode, owner, name, descriptor )
        .cloneAnnotations( this );
  }

  /** The instruction type of field instructions. */
  @Override
  public
  int
  getType()
  {
    // The same type is returned whatever the opcode.
    return 4;
  }
}
