/*
 * Queues download-start requests on one shared thread pool and lets callers remove or cancel them
 * while they still wait. Each request is wrapped in a StartTask whose run starts the wrapped
 * starter unless it was cancelled. The singleton dispatcher serializes all pool operations, and
 * reset discards the pool and its queue and builds fresh ones.
 */
package unnamed;

import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.util.FileDownloadExecutors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

public class TaskDispatcher {
	public static TaskDispatcher getInstance() {
		return InstanceHolder.getInstance();
	}

	/**
	 * Every dispatcher method is synchronized, so reset's swap of executor and queue cannot
	 * interleave with execute or the queue scans.
	 */
	private final TaskPool taskPool = new TaskPool();

	public synchronized void cancelTasks(FileDownloadListener listener) {
		taskPool.cancelMatching(listener);
	}

	public synchronized void reset() {
		taskPool.reset();
	}

	public synchronized void removeTask(DownloadTask.TaskStarter ts) {
		taskPool.removeTask(ts);
	}

	public synchronized void executeTask(DownloadTask.TaskStarter ts) {
		taskPool.execute(ts);
	}

	public static class InstanceHolder {
		/**
		 * The holder class is initialized, and its static block run, on the first getInstance
		 * call.
		 */
		private static final TaskDispatcher instance = new TaskDispatcher();

		static {
			MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
		}

		private InstanceHolder() {}

		public static TaskDispatcher getInstance() {
			return instance;
		}
	}

	public static class TaskPool {
		private ThreadPoolExecutor executor;
		private LinkedBlockingQueue<Runnable> queue;

		public TaskPool() {
			createExecutor();
		}

		private void createExecutor() {
			// The queue is kept so removeTask and cancelMatching can scan waiting tasks; it is
			// replaced together with the executor.
			this.executor = FileDownloadExecutors.newDefaultThreadPool(3, (this.queue = new LinkedBlockingQueue<>()), StringCipher.encrypt(""));
		}

		public void execute(DownloadTask.TaskStarter ts) {
			this.executor.execute(new StartTask(ts));
		}

		public void removeTask(DownloadTask.TaskStarter ts) {
			Iterator<Runnable> iterator = this.queue.iterator();

			while (iterator.hasNext()) {
				// Queued elements are StartTasks, and StartTask.equals treats the wrapped starter
				// as equal, so this removes the wrapper of ts; tasks already running are not
				// affected.
				if (iterator.next().equals(ts)) {
					iterator.remove();
				}
			}
		}

		public void cancelMatching(FileDownloadListener listener) {
			if (listener == null) {
				DebugLog.warn(this, StringCipher.encrypt(""));
			} else {
				List<Runnable> toCancel = new ArrayList<>();
				Iterator<Runnable> iterator = this.queue.iterator();

				while (iterator.hasNext()) {
					Runnable task = iterator.next();
					// The cast holds because execute enqueues only StartTask instances.
					StartTask startTask = (StartTask) task;
					if (startTask.matches(listener)) {
						// Marking it cancelled makes run skip the start; removal happens after the
						// loop, through the executor, not while iterating.
						startTask.cancel();
						toCancel.add(task);
					}
				}

				if (!toCancel.isEmpty()) {
					if (DebugLog.enabled) {
						DebugLog.debug(this, StringCipher.encrypt(""), Integer.valueOf(toCancel.size()), listener);
					}

					Iterator<Runnable> iter = toCancel.iterator();

					while (iter.hasNext()) {
						Runnable task = iter.next();

						this.executor.remove(task);
					}
				}
			}

		}

		public void reset() {
			if (DebugLog.enabled) {
				DebugLog.debug(this, StringCipher.encrypt(""), Integer.valueOf(this.queue.size()));
			}

			// shutdownNow interrupts running workers and drains queued tasks, which are dropped; a
			// new executor and queue replace them.
			this.executor.shutdownNow();
			createExecutor();
		}
	}

	public static class StartTask implements Runnable {
		private final DownloadTask.TaskStarter owner;
		private boolean cancelled;

		public StartTask(DownloadTask.TaskStarter owner) {
			this.owner = owner;
			this.cancelled = false;
		}

		public void cancel() {
			this.cancelled = true;
		}

		// Also equal to the starter it wraps.
		@Override
		public boolean equals(Object o) {
			// Equal by identity, or to the exact starter instance it wraps; removeTask relies on
			// this.
			return super.equals(o) || o == this.owner;
		}

		@Override
		public void run() {
			if (!this.cancelled) {
				this.owner.start();
			}

		}

		public boolean matches(FileDownloadListener listener) {
			return this.owner != null && this.owner.isAcceptable(listener);
		}
	}
}
