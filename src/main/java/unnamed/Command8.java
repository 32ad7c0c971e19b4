package unnamed;

/** Handles push command 8: hands it to the app's receiver. */
public final class Command8 extends AbstractRequestHandler {
    public Command8(BaseCommand2 command) {
        super(command);
    }
}
