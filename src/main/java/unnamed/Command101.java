package unnamed;

/** Handles push command 101: hands it to the app's receiver. */
public final class Command101 extends AbstractRequestHandler {
    public Command101(BaseCommand2 command) {
        super(command);
    }
}
