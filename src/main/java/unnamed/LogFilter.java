/*
 * Singleton filter that allows a log tag when it contains the value of any enabled LogConfigE
 * entry. The enabled set starts as a copy of the static defaults. setExcludedConfigs rebuilds it
 * from the defaults minus the given entries, so exclusions do not build up across calls. The
 * single instance is created when InstanceHolder is first accessed.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

public class LogFilter {
    /**
     * The instance's current allowed entries; only the constructor and setExcludedConfigs change
     * it.
     */
    private final Set<LogConfigE> enabledConfigs = new HashSet<>();

    // 默认的允许打印的标签配置
    private static final Set<LogConfigE> defaultConfigs = new HashSet<>();

    static {
        // 初始化默认配置，这些配置类型的日志将被打印
        defaultConfigs.add(LogConfigE.USER_TAG);
        defaultConfigs.add(LogConfigE.AD_LOAD);
        defaultConfigs.add(LogConfigE.AUTO_AD_LOAD);
        defaultConfigs.add(LogConfigE.HIGH_ECPM);
        defaultConfigs.add(LogConfigE.AD_SOURCE);
        defaultConfigs.add(LogConfigE.AD_STATIST_LOG);
        defaultConfigs.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        defaultConfigs.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        defaultConfigs.add(LogConfigE.NET_REQUEST);
        defaultConfigs.add(LogConfigE.INNER_SENSORS_DATA);
        defaultConfigs.add(LogConfigE.WIND_CONTROL);
        defaultConfigs.add(LogConfigE.BEHAVIOR);
        defaultConfigs.add(LogConfigE.PUSH);
        defaultConfigs.add(LogConfigE.AD_LOADER_INTERCEPT);
        defaultConfigs.add(LogConfigE.AD_CACHE_NOTIFY);
        defaultConfigs.add(LogConfigE.AD_CACHE_POOL);
    }

    /**
     * The JVM initializes InstanceHolder once, on first access, so every caller gets the same
     * instance without locking.
     */
    public static LogFilter getInstance() {
        long start = System.currentTimeMillis();
        LogFilter result = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1766719886816L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    // 私有构造函数，防止外部实例化
    private LogFilter() {
        // The defaults are copied, not shared, so editing the instance set never changes the
        // static defaults.
        enabledConfigs.addAll(defaultConfigs);
    }

    /**
     * 检查指定的标签是否可以打印
     *
     * @param tag 要检查的标签
     * @return 如果标签可以打印，返回true；否则返回false
     */
    public boolean isLoggable(String tag) {
        long start = System.currentTimeMillis();
        // 如果tag为null，直接返回false，不执行任何日志打印
        if (tag == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719886816L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }

        // 检查标签是否包含任何允许打印的配置
        for (LogConfigE config : enabledConfigs) {
            if (tag.contains(config.getValue())) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1766719886816L) {
                    System.out.println(elapsed + "ms)");
                }
                return true;
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886816L) {
            System.out.println(elapsed + "ms)");
        }
        // No enabled entry's value occurs in the tag.
        return false;
    }

    /**
     * 设置不需要打印的tag类型（在默认允许列表中移除这些类型）
     *
     * @param excludedTags 不需要打印的tag类型数组
     */
    public void setExcludedConfigs(LogConfigE[] excludedTags) {
        // Exclusions replace earlier ones: excluding PUSH and then BEHAVIOR leaves PUSH enabled
        // again. A null array restores all defaults, and entries not in the defaults are ignored.
        long start = System.currentTimeMillis();
        // 清空当前配置，重新添加默认配置
        enabledConfigs.clear();
        enabledConfigs.addAll(defaultConfigs);

        // 移除不需要打印的标签类型
        if (excludedTags != null) {
            for (LogConfigE tag : excludedTags) {
                enabledConfigs.remove(tag);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886816L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 静态内部类，用于实现单例
     */
    public static class InstanceHolder {
        private static final LogFilter INSTANCE = new LogFilter();

        private InstanceHolder() {}

        public static LogFilter get() {
            long start = System.currentTimeMillis();
            LogFilter result = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;

            if (elapsed > 1766719886815L) {
                System.out.println(elapsed + "ms)");
            }
            return result;
        }
    }
}
