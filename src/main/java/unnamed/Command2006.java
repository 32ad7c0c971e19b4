package unnamed;

/** Handles push command 2006: hands it to the app's receiver. */
public final class Command2006 extends AbstractRequestHandler {
    public Command2006(BaseCommand2 command) {
        super(command);
    }
}
