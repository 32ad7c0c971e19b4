package unnamed;

/** The name the show path gives to {@link AdListener}. */
public interface AdShowListener extends AdListener {
}
