/*
 * Declares running a command as a Process with a millisecond timeout, and disconnecting.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.transport.FtpChannel;

public interface ShellChannel {

	void disconnect();

	Process exec(String command, int timeout_ms)
			throws IOException;

	/**
	 * Implementations without an FTP channel inherit this null result.
	 */
	default FtpChannel getChannel() {
		return null;
	}

}
