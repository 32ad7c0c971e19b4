/*
 * Reads and writes the ModuleResolution class attribute, whose body is a single unsigned 16-bit
 * field of resolution flags.
 */
package unnamed;
import org.objectweb.asm.ByteVector;
import org.objectweb.asm.Label;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Attribute;

/**
 * The ModuleResolution attribute.
 */
public final class ModuleResolutionAttribute extends Attribute {
    /**
     * The resolution flags.
     */
    public int resolution;

    /**
     * These are separate bits that can be combined with OR; for example WARN_DEPRECATED |
     * WARN_DEPRECATED_FOR_REMOVAL gives 0x0006.
     */
    public static final int DO_NOT_RESOLVE_BY_DEFAULT = 0x0001;
    public static final int WARN_DEPRECATED = 0x0002;
    public static final int WARN_DEPRECATED_FOR_REMOVAL = 0x0004;
    public static final int WARN_INCUBATING = 0x0008;

    /**
     * Constructs a {@link ModuleResolutionAttribute} with the given flags set.
     *
     * @param resolution the resolution flags.
     */
    public ModuleResolutionAttribute(int resolution) {
        super("ModuleResolution");
        this.resolution = resolution;
    }

    /**
     * Constructs a {@link ModuleResolutionAttribute} with flags set to 0.
     */
    public ModuleResolutionAttribute() {
        this(0);
    }

    @Override
    public Attribute read(ClassReader classReader, int offset, int length, char[] charBuffer, int codeOffset, Label[] labels) {
        // Only the two bytes at offset are read, and length is not checked against them.
        int resolution = classReader.readUnsignedShort(offset);
        return new ModuleResolutionAttribute(resolution);
    }

    @Override
    public ByteVector write(ClassWriter writer, byte[] byteBuffer, int byteOffset, int byteLength, int maxStack) {
        // Writes only the low 16 bits of resolution, so for example 0x10001 is written as 0x0001.
        ByteVector output = new ByteVector();
        output.putShort(this.resolution);
        return output;
    }
}
