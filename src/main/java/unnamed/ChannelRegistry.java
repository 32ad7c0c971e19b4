package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class ChannelRegistry implements ChannelManager {
    public boolean released = false;
    public final Map<String, AdChannelImpl> channels = new HashMap<>();
    public final LinkedBlockingQueue<LogEvent> eventQueue = new LinkedBlockingQueue<>();

    @Override
    public synchronized Logger5 getChannel(String tag) {
        AdChannelImpl channel = channels.get(tag);
        if (channel == null) {
            channel = new AdChannelImpl(tag, eventQueue, released);
            channels.put(tag, channel);
        }
        return channel;
    }

    public void markReleased() {
        released = true;
    }

    public LinkedBlockingQueue<LogEvent> getEventQueue() {
        return eventQueue;
    }

    public void clearAll() {
        channels.clear();
        eventQueue.clear();
    }

    public List<String> getChannelNames() {
        return new ArrayList<>(channels.keySet());
    }

    public List<AdChannelImpl> getChannels() {
        return new ArrayList<>(channels.values());
    }
}
