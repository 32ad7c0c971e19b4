package unnamed;

/** Handles push command 4: hands it to the app's receiver. */
public final class Command4 extends AbstractRequestHandler {
    public Command4(BaseCommand2 command) {
        super(command);
    }
}
