/*
 * A command type that writes and reads nothing through a Bundle, exposes a boolean field through
 * getEnabled, and passes 0 to its BaseCommand2 superclass.
 */
package unnamed;

import android.os.Bundle;

public final class ChangeNetPromissCommand extends BaseCommand2 {

    private boolean enabled;

    public final boolean getEnabled() {
        return this.enabled;
    }

    @Override
    public final void writeToBundle(final Bundle bundle) {

    }

    @Override
    public final void readFromBundle(final Bundle bundle) {
    }

    @Override
    public final String toString() {
        // Fixed text that does not depend on the flag value.
        return "ChangeNetPromissCommand";
    }

    protected ChangeNetPromissCommand() {
        super(0);
    }
}
