/*
 * A no-op command: it passes 0 to the BaseCommand2 constructor, ignores the Bundle in onStart and
 * onStop, and names itself in toString.
 */
package unnamed;

import android.os.Bundle;

public final class DefaultCommand extends BaseCommand2 {
    public DefaultCommand() {
        super(0);
    }

    @Override
    public final void onStart(Bundle params) {
    }

    @Override
    public final void onStop(Bundle params) {
    }

    @Override
    public final String toString() {
        return "DefaultCommand";
    }
}
