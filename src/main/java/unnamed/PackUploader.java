package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.transport.BasePackConnection2;
import org.eclipse.jgit.transport.PackParser;
import org.eclipse.jgit.transport.ReceiveCommand;

/**
 * Service for sending Pack files to receiver
 */
public interface PackUploader {

	/**
	 * Send objects to the receiver
	 *
	 * @param pss PackState
	 * @param what Git objects that are supposed to be uploaded
	 * @param prePush task monitor
	 * @throws IOException on error
	 */
	public void sendPack(PackState pss, Set<ObjectId> what, TaskMonitor prePush)
			throws IOException;

	class PackState {

		private PackParser parser;

		private BasePackConnection2 connection;

		private RevWalk walker;

		private List<ReceiveCommand> commands;

		private boolean thin;

		public List<ReceiveCommand> getCommands() {
			return commands;
		}

		public void setThin(boolean thin) {
			this.thin = thin;
		}

		public void setWalker(RevWalk walker) {
			this.walker = walker;
		}

		public BasePackConnection2 getConnection() {
			return connection;
		}

		public void setCommands(List<ReceiveCommand> commands) {
			this.commands = commands;
		}

		public PackParser getParser() {
			return parser;
		}

		public RevWalk getWalker() {
			return walker;
		}

		public boolean isThin() {
			return thin;
		}

		public void setParser(PackParser parser) {
			this.parser = parser;
		}

		public void setConnection(BasePackConnection2 connection) {
			this.connection = connection;
		}
	}
}
