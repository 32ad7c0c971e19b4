/*
 * A command with code 2001 for the base class. Its request and response hooks take a Bundle and
 * leave it unchanged.
 */
package unnamed;

import android.os.Bundle;

public final class ConnectConfigUpdateCommand extends BaseCommand2 {

    public ConnectConfigUpdateCommand() {
        super(2001);
    }

    @Override
    public final String toString() {
        return "ConnectConfigUpdateCommand";
    }

    @Override
    public final void onRequest(Bundle cmd) {
    }

    @Override
    public final void onResponse(Bundle cmd) {
    }
}
