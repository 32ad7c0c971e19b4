// Stand-in for the ByteDance APM crash SDK's crash-tracker callbacks: the SDK can't be had; no member is called.
package unnamed;

public interface TrackerCallbacks {
}
