package unnamed;

/**
 * Visits the parts of a generic signature in order. Each method does nothing here; the ones that
 * start a nested part return the visitor for it, this one by default.
 */
public abstract class SignatureSink {
    protected final int api;

    protected SignatureSink(int api) {
        this.api = api;
    }

    public SignatureSink visitArrayType() {
        return this;
    }

    public void visitClassBound(String classBound) {
    }

    public SignatureSink visitTypeVariable() {
        return this;
    }

    public SignatureSink visitReturnType() {
        return this;
    }

    public SignatureSink visitTypeEnd() {
        return this;
    }

    public void visitClassType(String name) {
    }

    public SignatureSink visitSuperclass() {
        return this;
    }

    public SignatureSink visitParameterType() {
        return this;
    }

    public void visitTypeArgument() {
    }

    public void visitTypeArgumentWildcard(char wildcard) {
    }

    public SignatureSink visitInterface() {
        return this;
    }

    public SignatureSink visitBaseType(char descriptor) {
        return this;
    }

    public SignatureSink visitExceptionType() {
        return this;
    }

    public void visitInnerClassType(String name) {
    }

    public void visitInnerType(String name) {
    }

    public void endInnerClass() {
    }
}
