package unnamed;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of one locale: setting the locale fills each public String field from the resource bundle named after
 * the class, where that bundle has the key.
 */
public abstract class BaseSettings2 {
    public void setLocale(Locale locale) {
        ResourceBundle bundle;
        try {
            bundle = ResourceBundle.getBundle(getClass().getName(), locale);
        } catch (MissingResourceException e) {
            return;
        }
        for (Field f : getClass().getFields()) {
            if (f.getType() == String.class && bundle.containsKey(f.getName())) {
                try {
                    f.set(this, bundle.getString(f.getName()));
                } catch (IllegalAccessException e) {
                    throw new Error(e);
                }
            }
        }
    }
}
