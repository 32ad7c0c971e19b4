// Stand-in for the ByteDance APM crash SDK's crash record that the trackers fill: the SDK can't be had; it is the crash request itself.
package unnamed;

public class CrashContext extends CrashData {
}
