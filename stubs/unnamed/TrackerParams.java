// Stand-in for the ByteDance APM crash SDK's crash-tracker parameters: the SDK can't be had; only the member callers use.
package unnamed;

public interface TrackerParams {
    Object m();
}
