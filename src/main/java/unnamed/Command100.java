package unnamed;

/** Handles push command 100: hands it to the app's receiver. */
public final class Command100 extends AbstractRequestHandler {
    public Command100(BaseCommand2 command) {
        super(command);
    }
}
