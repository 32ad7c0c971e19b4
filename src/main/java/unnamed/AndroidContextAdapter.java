package unnamed;

/** Handles push command 7: hands it to the app's receiver. */
public final class AndroidContextAdapter extends AbstractRequestHandler {
    public AndroidContextAdapter(BaseCommand2 command) {
        super(command);
    }
}
