/*
 * A callback that receives a Throwable and may itself fail with an IOException.
 */
package unnamed;

import java.io.IOException;

public interface ErrorHandler {
	void handleError(Throwable e) throws IOException;
}
