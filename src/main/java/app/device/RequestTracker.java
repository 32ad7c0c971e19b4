/*
 * A TimingRecord times one request in wall-clock milliseconds. begin stores the URL and start
 * time, and either report method stores the header and status and computes the elapsed time.
 */
package app.device;

/** Times the security SDK's requests. */
public final class RequestTracker {
    /** One request: its URL, when it began, and how it ended. */
    public static final class TimingRecord {
        public String url;
        public long startMillis;
        public long elapsedMillis;
        public String header;
        public int status;

        public void begin(String url) {
            this.url = url;
            this.startMillis = System.currentTimeMillis();
        }

        public void reportFailed(String header, int status) {
            end(header, status);
        }

        public void reportFinished(String header, int status) {
            end(header, status);
        }

        /**
         * Both report methods end here. Without a prior begin, startMillis stays 0, so elapsed
         * equals the current time.
         */
        private void end(String header, int status) {
            this.header = header;
            this.status = status;
            this.elapsedMillis = System.currentTimeMillis() - startMillis;
        }
    }
}
