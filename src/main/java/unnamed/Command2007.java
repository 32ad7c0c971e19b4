package unnamed;

/** Handles push command 2007: hands it to the app's receiver. */
public final class Command2007 extends AbstractRequestHandler {
    public Command2007(BaseCommand2 command) {
        super(command);
    }
}
