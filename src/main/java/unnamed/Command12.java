package unnamed;

/** Handles push command 12: hands it to the app's receiver. */
public final class Command12 extends AbstractRequestHandler {
    public Command12(BaseCommand2 command) {
        super(command);
    }
}
