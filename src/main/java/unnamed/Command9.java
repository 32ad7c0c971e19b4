package unnamed;

/** Handles push command 9: hands it to the app's receiver. */
public final class Command9 extends AbstractRequestHandler {
    public Command9(BaseCommand2 command) {
        super(command);
    }
}
