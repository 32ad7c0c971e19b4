package unnamed;

public class ConfigVisitor extends TypedHandler<AdEventHandler> {
    @Override
    public Class<AdEventHandler> getTargetClass() {
        return AdEventHandler.class;
    }

    @Override
    public void handle(AdEventHandler handler) {
        handler.handleEvent(this);
    }
}
