package app.task;

/**
 * The kind of a resource's track. Its only user (unnamed.ResourceInfo) reads just the name; no
 * code names a kind, so none is listed.
 */
public enum TrackType {
}
