package unnamed;

/**
 * 持有目标 {@link PackSource} 并处理 {@link Element} 的处理器
 */
public class ElementVisitor extends TypedHandler<Element> {

    /**
     * Set once in the constructor and never changed.
     */
    private final PackSource target;

    public ElementVisitor(PackSource target) {
        this.target = target;
    }

    public PackSource getTarget() {
        return target;
    }

    @Override
    public Class<Element> getElementType() {
        return Element.class;
    }

    @Override
    public void visit(Element element) {
        // Dispatch goes back through the element, which is handed this visitor.
        element.accept(this);
    }
}
