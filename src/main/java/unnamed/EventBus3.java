package unnamed;

/** The bus {@link EventPoster2} posts through: each event goes on to the app's event bus. */
public class EventBus3 {
    private static final EventBus3 INSTANCE = new EventBus3();

    public static EventBus3 getInstance() {
        return INSTANCE;
    }

    /** Posts the event to the app's bus; the poster's notification builder has no call that takes an event. */
    public void dispatch(NotificationBuilders.ExtendedNotificationBuilder listener, BusEvent event) {
        EventBus2.getDefault().post(event);
    }
}
