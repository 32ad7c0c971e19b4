package unnamed;

/** Told when a real-name registration has gone through, or came back incomplete. */
public interface RegistrationCallbacks {
    default void onRegisterComplete() {
    }

    default void onRegisterIncomplete() {
    }
}
