package unnamed;

/**
 * A callback type held by WebViewHolder and extended by CarrierConfigSource; no caller uses a member of it.
 */
public interface Configurable {
}
