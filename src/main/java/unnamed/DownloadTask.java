package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadTask extends BandwidthMeter2.SpeedSampler {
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

	interface MessageHandler {
		MessageSnapshot createErrorSnapshot(Throwable throwable);

		boolean handleProgress(MessageSnapshot messageSnapshot);

		boolean handleStarted(MessageSnapshot messageSnapshot);

		boolean handleCompleted(MessageSnapshot messageSnapshot);

		boolean handleRetry(MessageSnapshot messageSnapshot);

		DownloadListener getSnapshotCreator();
	}

	interface TaskStarter {
		boolean isAcceptable(AnimatableValueKey animatableValueKey);

		void start();
	}
}
