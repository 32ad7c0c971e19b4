package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's event bus: an event posted goes to every subscriber registered at that time. */
public class EventBus2 {
    private static final EventBus2 DEFAULT = new EventBus2();

    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    /** Receives every event posted while it is registered. */
    public interface Subscriber {
        void onEvent(Object event);
    }

    public static EventBus2 getDefault() {
        return DEFAULT;
    }

    public static EventBus2 getInstance() {
        return getDefault();
    }

    public void register(Subscriber subscriber) {
        subscribers.add(subscriber);
    }

    public void unregister(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Subscriber subscriber : subscribers) {
            subscriber.onEvent(event);
        }
    }

    /** Posts the event later, from the main thread's queue. */
    public void enqueue(Object event) {
        new Handler(Looper.getMainLooper()).post(() -> post(event));
    }

    public void postIndex(IntMessage message) {
        post(message);
    }
}
