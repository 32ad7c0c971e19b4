package unnamed;

/**
 * The page host a web bridge talks to: the SDK's web view is one, and the bridge is made with it.
 */
public interface WebViewContainer {
}
