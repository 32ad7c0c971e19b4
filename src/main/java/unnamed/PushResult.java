package unnamed;

/** A push message handed to a {@link PushMessageHandler}. */
public class PushResult {
}
