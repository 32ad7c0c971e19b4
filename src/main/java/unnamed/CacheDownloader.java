/*
 * Downloads one media item's content into a cache by running a CacheWriter inside a cancelable
 * task. The constructor builds the DataSpec from the item's URI and custom cache key, and routes
 * the writer's progress callbacks to onProgress, which turns byte counts into a percentage for the
 * listener passed to download. When a priority manager is present, download registers and waits on
 * one fixed priority, and it retries with a fresh task whenever the task fails for priority
 * reasons. cancel may be called from another thread, and the volatile task and canceled fields
 * carry that signal.
 */
package unnamed;
import com.google.android.exoplayer2.util.RunnableFutureTask;
import com.google.android.exoplayer2.offline.Downloader;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.MediaItem;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.PriorityTaskManager;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** A {@link Downloader} that writes a single {@link MediaItem} into a cache. */
public final class CacheDownloader implements Downloader {

    private final DataSpec dataSpec;
    private final CacheDataSource cacheDataSource;
    private final CacheWriter cacheWriter;
    @Nullable private final PriorityTaskManager priorityTaskManager;
    private final Executor executor;

    private @Nullable Downloader.ProgressListener progressListener;
    /**
     * A fresh task replaces this one on every retry, and the field is volatile so cancel on
     * another thread sees the task currently in use.
     */
    private volatile RunnableFutureTask<Void, IOException> downloadTask;
    private volatile boolean canceled;

    /**
     * Creates a new instance.
     *
     * @param mediaItem The {@link MediaItem} to be downloaded.
     * @param cacheDataSourceFactory A {@link CacheDataSource.Factory} for the cache into
     *     which the download will be written.
     */
    public CacheDownloader(
            MediaItem mediaItem, CacheDataSource.Factory cacheDataSourceFactory) {
        // Runs each submitted task directly on the thread that calls execute, so the download
        // happens inside download itself and get returns at once.
        this(mediaItem, cacheDataSourceFactory, command -> command.run());
    }

    public CacheDownloader(
            MediaItem mediaItem,
            CacheDataSource.Factory cacheDataSourceFactory,
            Executor executor) {
        this.executor = Assertions.checkNotNull(executor);
        // The URI and cache key below are read from playbackProperties, so the item must carry
        // them.
        Assertions.checkNotNull(mediaItem.playbackProperties);
        dataSpec =
                new DataSpec.Builder()
                        .setUri(mediaItem.playbackProperties.uri)
                        .setKey(mediaItem.playbackProperties.customCacheKey)
                        .setFlags(4)
                        .build();
        cacheDataSource = cacheDataSourceFactory.createDataSourceForDownloading();
        cacheWriter =
                new CacheWriter(
                        cacheDataSource,
                        dataSpec,
                        null,
                        (contentLength, bytesCached, newBytesCached) ->
                                onProgress(contentLength, bytesCached, newBytesCached));
        priorityTaskManager = cacheDataSourceFactory.getUpstreamPriorityTaskManager();
    }

    // Downloader implementation.

    @Override
    public void download(@Nullable ProgressListener progressListener)
            throws IOException, InterruptedException {
        // Stored before the task starts because onProgress reads this field from whichever thread
        // runs the cache writer.
        this.progressListener = progressListener;
        downloadTask = createDownloadTask();
        if (priorityTaskManager != null) {
            priorityTaskManager.add(-1000);
        }
        boolean finished = false;
        try {
            // Each pass runs one task to completion; the loop ends on success, on cancel, or when
            // an exception is thrown out of it.
            while (!finished && !canceled) {
                if (priorityTaskManager != null) {
                    // Wait for any previous task to release the priority before we start
                    // downloading.
                    priorityTaskManager.proceed(-1000);
                }
                executor.execute(downloadTask);
                try {
                    // Blocks until the task ends; a failure inside doWork arrives here wrapped in
                    // ExecutionException, and interruption of this thread propagates as
                    // InterruptedException.
                    downloadTask.get();
                    finished = true;
                } catch (ExecutionException e) {
                    Throwable cause = Assertions.checkNotNull(e.getCause());
                    // A priority rejection is the one cause that is swallowed so the loop retries;
                    // every other cause leaves download by being rethrown.
                    if (!(cause instanceof PriorityTaskManager.PriorityTooLowException)) {
                        if (cause instanceof IOException) {
                            throw (IOException) cause;
                        } else {
                            // The cause must be a runtime exception. If it's not, we're hiding a
                            // checked exception here.
                            Util.sneakyThrow(cause);
                        }
                    }
                    // We need to keep trying, with a fresh task for the next attempt.
                    downloadTask = createDownloadTask();
                    // cancel may have run against the old task just before it was replaced, so the
                    // fresh task is canceled here too rather than left unmarked.
                    if (canceled) {
                        downloadTask.cancel(true);
                    }
                }
            }
        } finally {
            // Runs on every exit path, including exceptions, so download does not return while the
            // writer may still be working, and the priority is released only afterwards.
            downloadTask.blockUntilFinished();
            if (priorityTaskManager != null) {
                priorityTaskManager.remove(-1000);
            }
        }
    }

    @Override
    public void cancel() {
        canceled = true;
        // Read once into a local so the null check and the cancel act on the same task, even if
        // download swaps in a new one meanwhile.
        @Nullable RunnableFutureTask<Void, IOException> downloadTask = this.downloadTask;
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
    }

    @Override
    public void remove() {
        // Derives the cache key from the same DataSpec used for downloading, so this removes the
        // resource that download writes.
        cacheDataSource.getCache().removeResource(cacheDataSource.getCacheKeyFactory().buildCacheKey(dataSpec));
    }

    // Internal methods.

    private RunnableFutureTask<Void, IOException> createDownloadTask() {
        return new RunnableFutureTask<Void, IOException>() {
            @Override
            public Void doWork() throws IOException {
                cacheWriter.cache();
                return null;
            }

            @Override
            public void cancelWork() {
                cacheWriter.cancel();
            }
        };
    }

    private void onProgress(long contentLength, long bytesCached, long newBytesCached) {
        @Nullable Downloader.ProgressListener progressListener = this.progressListener;
        if (progressListener == null) {
            return;
        }
        // A length of -1 or 0 yields -1 rather than a division; otherwise, for example, 250 cached
        // bytes of 1000 gives 25.0.
        float percentDownloaded =
                (contentLength == -1 || contentLength == 0)
                        ? -1f
                        : ((bytesCached * 100f) / contentLength);
        progressListener.onProgress(contentLength, bytesCached, percentDownloaded);
    }
}
