/*
 * Holds one SLF4J IMarkerFactory, bound once in a static initializer from StaticMarkerBinder, with
 * BasicMarkerFactory as the fallback when the binder class is absent. The static accessors then
 * hand out markers from that shared factory.
 */
package unnamed;

import org.slf4j.IMarkerFactory;
import org.slf4j.Marker;
import org.slf4j.helpers.BasicMarkerFactory;
import org.slf4j.impl.StaticMarkerBinder;

public class MarkerFactoryHolder {

    // 标记工厂实例
    public static IMarkerFactory factory;

    // 静态初始化块
    static {
        try {
            factory = bindFactory();
        } catch (NoClassDefFoundError e) {
            // 类定义未找到异常处理
            factory = new BasicMarkerFactory();
        } catch (Exception e) {
            // 其他异常处理
            ErrorLogger.logError("Unexpected failure while binding MarkerFactory", e);
        }
    }

    private static IMarkerFactory bindFactory() throws NoClassDefFoundError {
        try {
            return StaticMarkerBinder.getSingleton().getMarkerFactory();
        } catch (NoSuchMethodError e) {
            // A NoSuchMethodError means the binder has no getSingleton method, so the static
            // SINGLETON field is read instead.
            return StaticMarkerBinder.SINGLETON.getMarkerFactory();
        }
    }

    private MarkerFactoryHolder() {
        // 私有构造函数，防止实例化
    }

    public static IMarkerFactory getFactory() {
        return factory; // 返回标记工厂
    }

    // 获取指定名字的实例
    public static Marker getMarker(String name) {
        // The detached marker is created apart from the factory and is not kept by it, unlike the
        // result of getNamedMarker.
        return factory.getDetachedMarker(name);
    }

    public static Marker getNamedMarker(String name) {
        return factory.getMarker(name);
    }

}
