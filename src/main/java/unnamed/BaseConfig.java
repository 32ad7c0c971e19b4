package unnamed;

/**
 * Base of the config classes that ConfigManager hands out, one instance per class.
 */
public abstract class BaseConfig {
}
