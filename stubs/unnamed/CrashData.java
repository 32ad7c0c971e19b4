// Stand-in for the ByteDance APM crash SDK's crash request: the SDK can't be had; it only carries its header.
package unnamed;

public class CrashData {
    public CrashHeader header;

    public void setHeader(CrashHeader header) {
        this.header = header;
    }
}
