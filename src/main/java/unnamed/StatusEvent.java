package unnamed;

/** Posted on the event bus while the open id is reported: 1 sending, 2 sent, 3 failed. */
public class StatusEvent {
    public final int status;

    public StatusEvent(int status) {
        this.status = status;
    }
}
