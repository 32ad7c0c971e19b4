package unnamed;

/** The base of the services and activities that the init params name by class. */
public interface BaseListener {
}
