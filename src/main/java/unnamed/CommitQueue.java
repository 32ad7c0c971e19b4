package unnamed;

/** The queue a commit source hands its commits to; sources that keep no queue ignore it. */
public abstract class CommitQueue {
}
