package unnamed;

/** Handles push command 6: hands it to the app's receiver. */
public final class Command6 extends AbstractRequestHandler {
    public Command6(BaseCommand2 command) {
        super(command);
    }
}
