package unnamed;

/** What an OpenIdProvider answers: the id, null when none came. */
public class IdResult {
    public String id;
}
