package unnamed;

public final class DefaultCommand extends BaseCommand2 {
    public DefaultCommand() {
        super(0);
    }

    @Override
    public final void onStart(Bundle2 params) {
    }

    @Override
    public final void onStop(Bundle2 params) {
    }

    @Override
    public final String toString() {
        return "DefaultCommand";
    }
}
