/*
 * Adds two integer dispatch settings to BaseSettings and copies them to and from a Bundle after
 * the base class has handled its own fields.
 */
package unnamed;

import android.os.Bundle;

/**
 * 分流配置
 */
public final class DispatchSettings extends BaseSettings {
    /**
     * Both fields start at -1 until readFrom runs, so writeTo on a fresh instance stores -1 for
     * each.
     */
    private int dispatchEnvironment = -1;
    private int dispatchArea = -1;

    public final int getDispatchEnvironment() {
        return this.dispatchEnvironment;
    }

    public final int getDispatchArea() {
        return this.dispatchArea;
    }

    @Override
    public final void readFrom(Bundle launcher) {
        super.readFrom(launcher);
        // An absent key reads as 1, not as the -1 the fields start with, so reading a Bundle that
        // lacks these keys changes both values.
        this.dispatchEnvironment = launcher.getInt("key_dispatch_environment", 1);
        this.dispatchArea = launcher.getInt("key_dispatch_area", 1);
    }

    @Override
    public final void writeTo(Bundle launcher) {
        super.writeTo(launcher);
        launcher.putInt("key_dispatch_environment", dispatchEnvironment);
        launcher.putInt("key_dispatch_area", dispatchArea);
    }

    public DispatchSettings() {
        super(2016);
    }
}
