/*
 * Holds fixed monitoring settings: two collection endpoints, a cache size of 512, a sample rate of
 * 1 and debug mode off. Callers read them only through the getters, and no shown code changes a
 * field after construction.
 */
package unnamed;

public class ApmConfig {
    private boolean enabled = true;
    private String crashUrl = "https://apmplus.volces.com/apm/collect/crash";
    private String sessionUrl = "https://apmplus.volces.com/monitor/collect/c/session";

    public boolean getDebugMode() {
        return debugMode;
    }

    private int maxCacheSize = 512;
    private int sampleRate = 1;
    private boolean reportEnabled = false;

    private boolean debugMode = false;

    public int getSampleRate() {
        return sampleRate;
    }

    public int getMaxCacheSize() {
        return maxCacheSize;
    }

    public String getSessionUrl() {
        return sessionUrl;
    }

    public String getCrashUrl() {
        return crashUrl;
    }

    private static ApmReporter instance;

}
