package unnamed;

/** The name some services' users give to {@link ModuleRegistry}. */
public class ServiceLocator extends ModuleRegistry {
}
