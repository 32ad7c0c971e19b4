package unnamed;

/** Handles push command 20: hands it to the app's receiver. */
public final class Command20 extends AbstractRequestHandler {
    public Command20(BaseCommand2 command) {
        super(command);
    }
}
