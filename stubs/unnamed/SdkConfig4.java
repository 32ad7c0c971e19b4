// Stand-in for the ByteDance APM SDK's start config: the SDK can't be had; no member is called.
package unnamed;

public class SdkConfig4 {
}
