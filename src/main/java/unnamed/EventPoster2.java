/*
 * Sends BusEvents to EventBus3 together with one stored listener, either on the caller's thread or
 * on a background worker. A single shared instance comes from the holder class. Each dispatch
 * passes whatever listener is set at that moment, which is null until withListener runs.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 通过事件总线分发事件，可同步分发或在后台线程中异步分发
 **/
public class EventPoster2 {

    private NotificationBuilders.ExtendedNotificationBuilder listener;
    private Executor executor;

    public static NotificationBuilders.ExtendedNotificationBuilder getListener(EventPoster2 eventPoster2) {
        return eventPoster2.listener;
    }

    public static EventPoster2 getInstance() {
        return SingletonHolder.getInstance();
    }

    public void post(BusEvent BusEvent) {
        EventBus3.getInstance().dispatch(this.listener, BusEvent);
    }

    public void postAsync(final BusEvent BusEvent) {
        if (executor == null) {
            // Created on the first async post with one worker and room for at most 16 waiting
            // tasks. Further tasks are silently dropped while the queue is full.
            executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(16), new ThreadPoolExecutor.DiscardPolicy());
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the task runs, not when it is posted, so a later
                // withListener call can change the target.
                EventBus3.getInstance().dispatch(EventPoster2.getListener(EventPoster2.this), BusEvent);
            }
        });
    }

    public EventPoster2 withListener(NotificationBuilders.ExtendedNotificationBuilder listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 使用holder模式来创建单例对象
     */
    public static class SingletonHolder {
        private static final EventPoster2 INSTANCE = new EventPoster2();

        private SingletonHolder() {
        }

        public static EventPoster2 getInstance() {
            return INSTANCE;
        }
    }
}
