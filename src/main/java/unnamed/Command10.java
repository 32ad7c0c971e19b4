package unnamed;

/** Handles push command 10: hands it to the app's receiver. */
public final class Command10 extends AbstractRequestHandler {
    public Command10(BaseCommand2 command) {
        super(command);
    }
}
