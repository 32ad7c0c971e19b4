package unnamed;

import android.os.Bundle;

/**
 * A push command: its type and the values it carries in a bundle. A command writes and reads its
 * values under one of the hook pairs below; each pair answers through {@link #save} and {@link #restore}.
 */
public abstract class BaseCommand2 {
    private final int commandType;

    public BaseCommand2(int commandType) {
        this.commandType = commandType;
    }

    public final int getCommandType() {
        return commandType;
    }

    /** Whether the push service takes this command; a command that it takes says so. */
    public boolean isSupported() {
        return false;
    }

    /** Writes the command's type and its values into the bundle. */
    public final void save(Bundle bundle) {
        bundle.putInt("command", commandType);
        saveState(bundle);
        writeParams(bundle);
        writeToBundle(bundle);
        onStart(bundle);
        onRequest(bundle);
    }

    /** Reads the command's values back from the bundle. */
    public final void restore(Bundle bundle) {
        restoreState(bundle);
        readParams(bundle);
        readFromBundle(bundle);
        onStop(bundle);
        onResponse(bundle);
    }

    protected void saveState(Bundle bundle) {
    }

    protected void restoreState(Bundle bundle) {
    }

    protected void writeParams(Bundle bundle) {
    }

    protected void readParams(Bundle bundle) {
    }

    protected void writeToBundle(Bundle bundle) {
    }

    protected void readFromBundle(Bundle bundle) {
    }

    protected void onStart(Bundle bundle) {
    }

    protected void onStop(Bundle bundle) {
    }

    protected void onRequest(Bundle bundle) {
    }

    protected void onResponse(Bundle bundle) {
    }
}
