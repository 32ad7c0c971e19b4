package unnamed;

/** Handles push command 3: hands it to the app's receiver. */
public final class Command3 extends AbstractRequestHandler {
    public Command3(BaseCommand2 command) {
        super(command);
    }
}
