package unnamed;

/** Handles push command 5: hands it to the app's receiver. */
public final class Command5 extends AbstractRequestHandler {
    public Command5(BaseCommand2 command) {
        super(command);
    }
}
