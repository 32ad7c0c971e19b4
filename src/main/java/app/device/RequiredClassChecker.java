/*
 * Reports whether every class in a list can be loaded. The list holds one name, returned by
 * Dispatcher.dispatch.
 */
package app.device;

public final class RequiredClassChecker {

    public static boolean hasRequiredClasses() {
        String[] requiredClasses = {(String) com.volcengine.mobsecBiz.matrix.Dispatcher.dispatch(16777217, 0, 0L, "",
                new byte[]{})};
        return allClassesLoadable(requiredClasses);
    }

    /**
     * Stops at the first class that fails to load, because one failure decides the result. Any
     * Throwable from Class.forName, including linkage errors, counts as a missing class. An empty
     * list returns true.
     */
    private static boolean allClassesLoadable(String... classNames) {
        boolean allLoadable = true;
        for (String className : classNames) {
            boolean classFound = false;
            try {
                Class.forName(className);
                classFound = true;
            } catch (Throwable ignored) {
            }
            allLoadable &= classFound;
            if (!allLoadable) {
                break;
            }
        }
        return allLoadable;
    }
}
