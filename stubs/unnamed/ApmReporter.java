// Stand-in for the ByteDance APM SDK's reporter: the SDK can't be had; no member is called.
package unnamed;

public class ApmReporter {
}
