package unnamed;

/** Handles push command 0: hands it to the app's receiver. */
public final class Command0 extends AbstractRequestHandler {
    public Command0(BaseCommand2 command) {
        super(command);
    }
}
