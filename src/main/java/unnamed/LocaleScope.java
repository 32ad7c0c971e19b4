/*
 * Gives each thread a scope bound to one Locale and caches BaseSettings2 components per class
 * inside it. get creates a default-locale scope on first use. Each component comes from
 * LocaleInstanceCache once per scope and is reused after that. setLocale and init install a fresh
 * scope with an empty cache, and clear drops the scope and calls LocaleInstanceCache.clearCache().
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class LocaleScope
{
	public static final Locale ROOT_LOCALE = new Locale("", "", "");
	/**
	 * Inheritable, so threads started afterwards see the same scope object, and its component map
	 * can be reached from several threads.
	 */
	private static final InheritableThreadLocal<LocaleScope> CURRENT = new InheritableThreadLocal<>();
	private final Locale locale;
	private final ConcurrentHashMap<Class, BaseSettings2> components = new ConcurrentHashMap<>();

	private LocaleScope(Locale locale)
	{
	    this.locale = locale;
	}

	public static void clear()
	{

        CURRENT.remove();
        LocaleInstanceCache.clearCache();
	}

    public static void init() {

        createCurrent();
	}

    public static <T extends BaseSettings2> T get(Class<T> component)
	{
        LocaleScope localeScope = CURRENT.get();
        if (localeScope == null) {
            localeScope = createCurrent();
        }
        return localeScope.getComponent(component);
	}

	private <T extends BaseSettings2> T getComponent(Class<T> component) {
        BaseSettings2 settings = components.get(component);
        if (settings == null) {
            settings = LocaleInstanceCache.getInstance(locale, component);
            // If another thread stored a component for this class first, its instance wins, so
            // every caller in the scope gets the same one.
            BaseSettings2 existed = components.putIfAbsent(component, settings);
            if (existed != null) {
                settings = existed;
            }
        }
        return (T) settings;
    }

    public static void setLocale(Locale locale) {

        CURRENT.set(new LocaleScope(locale));
	}

	private static LocaleScope createCurrent() {

		LocaleScope currentScope = new LocaleScope(Locale.getDefault());
        CURRENT.set(currentScope);
		return currentScope;
	}
}
