/*
 * Callback contract for each retry, which receives the retry count, and for completion; either
 * method may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface RetryCallback {

    void onRetry(int retryCount) throws IOException;

    void onFinish() throws IOException;

    /**
     * Callback that does nothing.
     */
    final class NoOpRetryCallback implements RetryCallback {

        /**
         * These overrides drop the throws clause, so code that holds this class directly needs no
         * catch.
         */
        @Override
        public void onRetry(int minRetryCount) {
        }

        @Override
        public void onFinish() {
        }

    }
}
