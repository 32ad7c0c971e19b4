package unnamed;

import android.os.Bundle;

/** Settings handed to the push service as a command; their values go through writeTo/readFrom. */
public abstract class BaseSettings extends BaseCommand2 {
    public BaseSettings(int commandType) {
        super(commandType);
    }

    @Override
    protected final void saveState(Bundle bundle) {
        writeTo(bundle);
    }

    @Override
    protected final void restoreState(Bundle bundle) {
        readFrom(bundle);
    }

    public void writeTo(Bundle bundle) {
    }

    public void readFrom(Bundle bundle) {
    }
}
