package unnamed;

/** A pushed notification, known by the id of the message that brought it. */
public class AdSlotInfo {
    long messageId;

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }
}
