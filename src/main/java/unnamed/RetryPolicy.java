/*
 * ExoPlayer load-error policy that decides how long to wait before a retry, when to fall back
 * after HTTP errors, and how many retries a loadable gets.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.Loader;

import java.io.FileNotFoundException;
import java.io.IOException;

public class RetryPolicy implements LoadErrorHandlingPolicy {
	private static final int UNSET_MIN_RETRY_COUNT = -1;
	public static final int DEFAULT_RETRY_COUNT = 3;
	public static final int DEFAULT_RETRY_COUNT_MEDIA = 6;
	@Deprecated
	public static final long DEFAULT_MIN_RETRY_DELAY_MS = 60000L;
	public static final long FALLBACK_DELAY_LONG_MS = 300000L;
	public static final long FALLBACK_DELAY_SHORT_MS = 60000L;
	private final int minRetryCount;

	public RetryPolicy() {
		// Minus one marks the count as unset, so getMinimumLoadableRetryCount picks a default
		// based on the data type.
		this(UNSET_MIN_RETRY_COUNT);
	}

	public RetryPolicy(int minimumLoadableRetryCount) {
		this.minRetryCount = minimumLoadableRetryCount;
	}

	@Override
	public long getRetryDelayMsFor(LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
		IOException exception = loadErrorInfo.exception;
		// Parser, file-not-found, cleartext and unexpected-loader errors get C.TIME_UNSET, which
		// ExoPlayer treats as not retryable. Other errors wait errorCount minus one seconds,
		// capped at five: the first error retries after 0 ms, the third after 2000 ms, and the
		// seventh after 5000 ms.
		return exception instanceof ParserException
            || exception instanceof FileNotFoundException
            || exception instanceof HttpDataSource.CleartextNotPermittedException
            || exception instanceof Loader.UnexpectedLoaderException
            ? C.TIME_UNSET : Math.min((loadErrorInfo.errorCount - 1) * 1000, 5000);
	}

	@Override
	@Nullable
	public LoadErrorHandlingPolicy.FallbackSelection getFallbackSelectionFor(LoadErrorHandlingPolicy.FallbackOptions fallbackOptions,
			LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
		// Fallback is offered only for the HTTP response codes that isRecoverableHttpError
		// accepts. Type 1 is tried first with a 300000 ms duration, then type 2 with 60000 ms.
		if (!isRecoverableHttpError(loadErrorInfo.exception)) {
			return null;
		}
		if (fallbackOptions.isFallbackAvailable(1)) {
			return new LoadErrorHandlingPolicy.FallbackSelection(1,
				FALLBACK_DELAY_LONG_MS);
		} else if (fallbackOptions.isFallbackAvailable(2)) {
			return new LoadErrorHandlingPolicy.FallbackSelection(2,
				FALLBACK_DELAY_SHORT_MS);
		}
		return null;
	}

	@Override
	public int getMinimumLoadableRetryCount(int dataType) {
		// Any explicit count, including 0, is returned as is; when the count is unset, data type 7
		// gets 6 retries and every other type gets 3.
		return minRetryCount == UNSET_MIN_RETRY_COUNT ? (dataType == 7 ? DEFAULT_RETRY_COUNT_MEDIA:DEFAULT_RETRY_COUNT) : minRetryCount;
	}

	public boolean isRecoverableHttpError(IOException exception) {
		if (!(exception instanceof HttpDataSource.InvalidResponseCodeException)) {
			return false;
		}
		int responseCode = ((HttpDataSource.InvalidResponseCodeException) exception).responseCode;
		return responseCode == 403
            || responseCode == 404
            || responseCode == 410
            || responseCode == 416
            || responseCode == 500
            || responseCode == 503;
	}
}
