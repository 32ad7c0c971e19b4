package unnamed;

public interface AdEventHandler extends AdEventListener {
    void handleEvent(ConfigVisitor configVisitor) ;
}
