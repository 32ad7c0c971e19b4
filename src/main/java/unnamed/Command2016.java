package unnamed;

/** Handles push command 2016: hands it to the app's receiver. */
public final class Command2016 extends AbstractRequestHandler {
    public Command2016(BaseCommand2 command) {
        super(command);
    }
}
