/*
 * Declares the state a download task exposes, such as status, byte counts, error cause, id and
 * path, plus nested contracts for handling message snapshots and for starting tasks.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.IDownloadSpeed;
import com.liulishuo.filedownloader.FileDownloadListener;

public interface DownloadTask extends IDownloadSpeed.Lookup {
	byte getStatus();

	boolean isRunning();

	long getSoFarBytes();

	void free();

	long getTotalBytes();

	boolean pause();

	void reset();

	void notifyChanged();

	boolean isFinished();

	Throwable getErrorCause();

	boolean isSuccessful();

	int getId();

	String getPath();

	/**
	 * Receives message snapshots for the phases of a download; each handle method returns a
	 * boolean, and createErrorSnapshot wraps a Throwable as a snapshot.
	 */
	interface MessageHandler {
		MessageSnapshot createErrorSnapshot(Throwable throwable);

		boolean handleProgress(MessageSnapshot messageSnapshot);

		boolean handleStarted(MessageSnapshot messageSnapshot);

		boolean handleCompleted(MessageSnapshot messageSnapshot);

		boolean handleRetry(MessageSnapshot messageSnapshot);

		DownloadListener getSnapshotCreator();
	}

	interface TaskStarter {
		boolean isAcceptable(FileDownloadListener animatableValueKey);

		void start();
	}
}
