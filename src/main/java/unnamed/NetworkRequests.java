/*
 * Builds and shares Volley request queues and the executors behind them. A static thread pool,
 * sized from the processor count and fed by a queue bounded at 128, runs tasks, and SerialExecutor
 * passes it one task at a time. The default queue delivers responses through that serial executor.
 * getDefaultQueue and getSecureQueue each create their queue once, under the class lock. When
 * AppContextHolder reports ready, the secure queue opens connections through an SSL socket factory
 * built on the platform's default trust managers. Each queue is started before it is returned.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class NetworkRequests {

    private static final int CORE_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors the pool keeps 5 core threads and grows to at most 9.
     */
    private static final int corePoolSize = CORE_COUNT + 1;
    private static final int maxPoolSize = CORE_COUNT * 2 + 1;

    private static final int defaultPriority = 1;

    // creates the pool's threads, each name ending in a running number
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, StringCipher.encrypt("") + threadNumber.getAndIncrement());
        }
    };

    /**
     * The pool adds threads beyond the core size only once this queue holds 128 waiting tasks.
     * With all threads busy and the queue full, the pool's default policy rejects new tasks with
     * an exception.
     */
    private static final BlockingQueue<Runnable> taskQueue =
            new LinkedBlockingQueue<>(128);

    public static final Executor serialExecutor = new SerialExecutor();

    /**
     * Threads above the core size end after one idle second.
     */
    private static final Executor threadPoolExecutor = new ThreadPoolExecutor(
            corePoolSize,  // number of threads to keep alive
            maxPoolSize,   // max number of threads
            1L,    // idle thread timeout value
            TimeUnit.SECONDS,
            taskQueue,
            threadFactory
    );

    /**
     * Number of network dispatcher threads used for the default queue.
     */
    private static int networkThreadCount = 3;

    private static RequestQueue defaultQueue;
    private static RequestQueue secureQueue;

    private NetworkRequests() {
        // empty
    }

    /**
     * @return the shared thread pool
     */
    public static Executor getThreadPoolExecutor() {
        return threadPoolExecutor;
    }

    /**
     * Trust managers backed by the platform's default trust store.
     */
    private static TrustManager[] createTrustManagers() throws GeneralSecurityException {
        TrustManagerFactory factory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trust store.
        factory.init((KeyStore) null);
        return factory.getTrustManagers();
    }

    public static synchronized RequestQueue getDefaultQueue(Context context) {
        if (defaultQueue == null) {
            // Created only on the first call; later calls return the same queue, whose cache
            // directory came from the first context.
            defaultQueue = newRequestQueue(context, networkThreadCount);
        }
        return defaultQueue;
    }

    public static RequestQueue newRequestQueue(Context context, int threadCount) {
        File cacheDir = new File(context.getCacheDir(), StringCipher.encrypt(""));
        HurlStack stack = new HurlStack();
        // the cast selects the HttpStack constructor of BasicNetwork
        BasicNetwork basicNetwork = new BasicNetwork((HttpStack) stack);
        RequestQueue queue = new RequestQueue(
                new DiskBasedCache(cacheDir),
                basicNetwork,
                threadCount,
                new ExecutorDelivery(serialExecutor)
        );
        // start() launches the cache and network dispatchers; until it runs, requests stay queued.
        queue.start();
        return queue;
    }

    public static synchronized RequestQueue getSecureQueue(Context context) {
        if (secureQueue == null) {
            secureQueue = createSecureRequestQueue(context);
        }
        return secureQueue;
    }

    private static SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory sslSocketFactory;
        try {
            final SSLContext sslContext = SSLContext.getInstance(StringCipher.encrypt(""));
            sslContext.init(null, createTrustManagers(), new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception ex) {
            // Any setup failure is rethrown unchecked, so it reaches the caller of getSecureQueue.
            throw new RuntimeException(ex);
        }
        return sslSocketFactory;
    }

    private static RequestQueue createSecureRequestQueue(Context context) {
        HurlStack stack;
        if (AppContextHolder.isReady()) {
            // in this mode connections use a dedicated SSL socket factory
            if (LogUtils.isEnabled()) {
                Log.w(StringCipher.encrypt(""),  StringCipher.encrypt(""));
            }
            SSLSocketFactory sslSocketFactory = createSslSocketFactory();
            // The stack also receives the factory through its constructor. The override sets it on
            // each connection whose protocol matches.
            stack = new HurlStack(null, sslSocketFactory) {
                @Override
                public HttpURLConnection createConnection(URL url) throws IOException {
                    String protocol = url.getProtocol();
                    // Only a URL whose protocol equals the StringCipher value is cast to
                    // HttpsURLConnection and given the factory; any other URL opens a plain
                    // connection.
                    if (StringCipher.encrypt("").equals(protocol)) {
                        HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
                        conn.setSSLSocketFactory(sslSocketFactory);
                        return conn;
                    }
                    else {
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        return conn;
                    }
                }
            };
        }
        else {
            stack = new HurlStack();
            // The result of isEnabled() is discarded here.
            LogUtils.isEnabled();
        }

        BasicNetwork basicNetwork = new BasicNetwork(stack);

        File cacheDir = new File(context.getCacheDir(), StringCipher.encrypt(""));
        RequestQueue queue =  new RequestQueue(
                new DiskBasedCache(cacheDir),
                basicNetwork,
                Math.min(6, Math.max(maxPoolSize, 4))
        );
        queue.start();
        return queue;
    }

    private static void ensureNoMediaFile(final File cacheDir) {
        // Runs on a background thread through ThreadPoster. It deletes the marker file if it
        // exists and otherwise creates it.
        ThreadPoster.runAsync(() -> {
            File file = new File(cacheDir, StringCipher.encrypt(""));
            if (file.exists()) {
                file.delete();
            }
            else {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Simple serial queue that executes one command at a time */
    public static class SerialExecutor implements Executor {
        /**
         * tasks holds wrapped commands waiting to run. active is the wrapper last handed to the
         * pool, or null once the queue has drained.
         */
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        public Runnable active;

        private SerialExecutor() {
        }

        public synchronized void scheduleNext() {
            // poll() returns null when the deque is empty, which clears active so that the next
            // execute call starts the chain again.
            if ((active = tasks.poll()) != null) {
                NetworkRequests.getThreadPoolExecutor().execute(active);
            }
        }

        public synchronized void execute(final Runnable command) {
            // The wrapper calls scheduleNext in finally, so the next task starts even when the
            // command throws.
            tasks.offer(new Runnable() {
                public void run() {
                    try {
                        command.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });
            // A new command starts at once only when nothing is active; otherwise the running
            // wrapper picks it up when it finishes.
            if (active == null) {
                scheduleNext();
            }
        }
    }
}
