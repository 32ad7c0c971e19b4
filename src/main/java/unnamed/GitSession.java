/*
 * Serves one daemon connection: reads the first pkt-line from the socket, splits off any extra
 * parameters, looks the command up in the daemon and hands the session's buffered streams to the
 * matching service. The daemon timeout applies only while reading that first line.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jgit.transport.PacketLineIn;
import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;

public class GitSession {
	private final GitDaemon daemon;

	private InputStream input;

	private OutputStream output;

	private InetAddress remoteAddress;

	public GitSession(GitDaemon daemon) {
		this.daemon = daemon;
	}

	public void serve(Socket socket)
			throws IOException, ServiceNotEnabledException, ServiceNotAuthorizedException {
		this.input = new BufferedInputStream(socket.getInputStream());
		this.output = new BufferedOutputStream(socket.getOutputStream());
		// getTimeout is in seconds, while setSoTimeout takes milliseconds.
		if (getDaemon().getTimeout() > 0)
			socket.setSoTimeout(getDaemon().getTimeout() * 1000);
		PacketLineIn pin = new PacketLineIn(this.input);
		String cmd = pin.readString();
		List<String> cmdFields = null;
		// Extra parameters follow a double NUL. For "git-upload-pack /r\0host=h\0\0version=2",
		// cmdFields becomes [version=2] and cmd is cut to "git-upload-pack /r".
		int nulnul = cmd.indexOf("\000\000");
		if (nulnul != -1) {
			cmdFields = Arrays.asList(cmd.substring(nulnul + 2).split("\000"));
		}
		int nul = cmd.indexOf(0);
		if (nul >= 0)
			cmd = cmd.substring(0, nul);
		GitService srv = getDaemon().getService(cmd);
		// An unknown command returns without writing anything.
		if (srv == null)
			return;
		// Cleared so a long-running service is not cut off by the handshake timeout.
		socket.setSoTimeout(0);
		srv.runService(this, cmd, cmdFields);
	}

	public void setRemoteAddress(InetAddress remoteAddress) {
		this.remoteAddress = remoteAddress;
	}

	public InputStream getInput() {
		return this.input;
	}

	public GitDaemon getDaemon() {
		return this.daemon;
	}

	public OutputStream getOutput() {
		return this.output;
	}

	public InetAddress getRemoteAddress() {
		return this.remoteAddress;
	}
}
