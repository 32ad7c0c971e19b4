package unnamed;

/** The request parameters an AdLoadController keeps for its position; no caller reads a member of it yet. */
public class RequestParams {
}
