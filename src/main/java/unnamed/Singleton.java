/*
 * Provides one shared EventBus4 instance, created when InstanceHolder is first initialised by a
 * call to getInstance; the private constructor prevents any other instance from being created.
 */
package unnamed;

public class Singleton extends EventBus4 {
    public static Singleton getInstance() {
        return InstanceHolder.getInstance();
    }

    private Singleton() {
        super();
    }

    public static class InstanceHolder {
        private static final Singleton INSTANCE2 = new Singleton();

        private InstanceHolder() {
        }

        public static Singleton getInstance() {
            return INSTANCE2;
        }
    }
}
