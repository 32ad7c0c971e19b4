package unnamed;

import java.io.PrintWriter;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.Attribute;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.ModuleVisitor;
import org.objectweb.asm.TypePath;
import org.objectweb.asm.util.Printer;
import org.objectweb.asm.util.Textifier;
import org.objectweb.asm.util.TraceAnnotationVisitor;
import org.objectweb.asm.util.TraceFieldVisitor;
import org.objectweb.asm.util.TraceMethodVisitor;
import org.objectweb.asm.util.TraceModuleVisitor;

/**
 * Prints the contents of the visited class using a {@link Printer}.
 */
public final class PrintingClassVisitor extends ClassVisitor {

  /**
   * If not {@code null}, the printer will print the class into this writer
   * when {@link #visitEnd()} is reached.
   */
  private final PrintWriter output;

  /**
   * The wrapped {@link Printer}.
   */
  public final Printer printer;

  /**
   * Creates a new {@linkplain ClassVisitor}. The printer will print into
   * {@code output} when {@link ClassVisitor#visitEnd()} is encountered.
   *
   * @param output used to print the class
   */
  public PrintingClassVisitor(PrintWriter output) {
    // Builds a visitor that only prints: no wrapped visitor receives the events.
    this(null, output);
  }

  /**
   * Creates a new {@linkplain ClassVisitor}. If not {@code null},
   * {@code output} will also be used to print by the wrapped printer.
   *
   * @param wrap if not {@code null}, will be used as wrapped
   * {@linkplain ClassVisitor}
   * @param output used to print the class
   */
  public PrintingClassVisitor(ClassVisitor wrap, PrintWriter output) {
    // Uses a new Textifier as the default printer.
    this(wrap, new Textifier(), output);
  }

  /**
   * Creates a new {@linkplain ClassVisitor}.
   *
   * @param wrap if not {@code null}, will be used as wrapped
   * {@linkplain ClassVisitor}
   * @param printer used by {@link PrintingClassVisitor}
   * @param output if not {@code null}, will be used by {@code printer}
   */
  public PrintingClassVisitor(
      ClassVisitor wrap, Printer printer, PrintWriter output
  ) {
    // API level 0x70000
    super(458752, wrap);
    this.output = output;
    this.printer = printer;
  }

  /**
   * Every event goes to the printer first and then to the wrapped visitor, so the printed text
   * keeps the same order as the visit.
   */
  @Override
  public void visit(
      int version, int access, String name, String signature,
      String superName, String[] interfaces
  ) {
    printer.visit(version, access, name, signature, superName, interfaces);
    super.visit(version, access, name, signature, superName, interfaces);
  }

  /**
   * Creates a new {@linkplain AnnotationVisitor}.
   *
   * @param desc the class descriptor of the annotation class.
   * @param visible {@code true} if the annotation is visible at runtime.
   * @return a {@link TraceAnnotationVisitor} that forwards to the
   * annotation visitor of the wrapped visitor.
   */
  @Override
  public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
    // The printer returns a nested printer for the annotation's contents. It is paired with the
    // wrapped visitor's annotation visitor so that nested values reach both.
    Printer v = printer.visitClassAnnotation(desc, visible);
    return new TraceAnnotationVisitor(
        super.visitAnnotation(desc, visible), v)
    ;
  }

  @Override
  public void visitAttribute(Attribute attr) {
    printer.visitClassAttribute(attr);
    super.visitAttribute(attr);
  }

  @Override
  public void visitEnd() {
    // The printer must see visitClassEnd before printing so its text is complete. With a null output
    // nothing is printed here, and the text stays in the printer.
    printer.visitClassEnd();
    if(output != null) {
      printer.print(output);
      // Flushes so the text shows up without closing the caller's writer.
      output.flush();
    }
    super.visitEnd();
  }

  @Override
  public FieldVisitor visitField(
      int access, String name, String desc, String signature, Object value
  ) {
    // Same pairing as for annotations: field events reach both the nested printer and the wrapped
    // field visitor.
    Printer v = printer.visitField(access, name, desc, signature, value);
    return new TraceFieldVisitor(
        super.visitField(access, name, desc, signature, value),
        v
    );
  }

  @Override
  public void visitInnerClass(
      String name, String outerName, String innerName, int access
  ) {
    printer.visitInnerClass(name, outerName, innerName, access);
    super.visitInnerClass(name, outerName, innerName, access);
  }

  @Override
  public MethodVisitor visitMethod(
      int access, String name, String desc, String signature,
      String[] exceptions
  ) {
    // Method bodies are printed through the nested printer and still forwarded to the wrapped
    // method visitor.
    Printer v = printer.visitMethod(
        access, name, desc, signature, exceptions
    );
    return new TraceMethodVisitor(
        super.visitMethod(access, name, desc, signature, exceptions), v)
    ;
  }

  @Override
  public ModuleVisitor visitModule(String name, int access, String version) {
    Printer v = printer.visitModule(name, access, version);
    return new TraceModuleVisitor(
        super.visitModule(name, access, version), v
    );
  }

  @Override
  public void visitNestHost(String nestHost) {
    printer.visitNestHost(nestHost);
    super.visitNestHost(nestHost);
  }

  @Override
  public void visitNestMember(String nestMember) {
    printer.visitNestMember(nestMember);
    super.visitNestMember(nestMember);
  }

  @Override
  public void visitOuterClass(String owner, String name, String desc) {
    printer.visitOuterClass(owner, name, desc);
    super.visitOuterClass(owner, name, desc);
  }

  @Override
  public void visitSource(String source, String debug) {
    printer.visitSource(source, debug);
    super.visitSource(source, debug);
  }

  @Override
  public AnnotationVisitor visitTypeAnnotation(
      int xref, TypePath typePath, String desc, boolean visible
  ) {
    Printer v = printer.visitClassTypeAnnotation(xref, typePath, desc, visible);
    return new TraceAnnotationVisitor(
        super.visitTypeAnnotation(xref, typePath, desc, visible),
        v
    );
  }

}
