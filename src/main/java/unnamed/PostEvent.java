package unnamed;

/** A post waiting in a {@link BlockingLinkedQueue}, linked to the one queued after it. */
public final class PostEvent {
    PostEvent next;
}
