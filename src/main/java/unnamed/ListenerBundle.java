package unnamed;

public interface ListenerBundle extends ErrorListener, Content {
}
