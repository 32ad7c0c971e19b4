/*
 * Logger factory that hands out one SubstituteLogger per tag, all sharing one event queue. Loggers
 * are created on first request and cached by tag. Each new logger receives the released value
 * current at its creation, so markReleased affects only loggers created later.
 */
package unnamed;

import org.slf4j.helpers.SubstituteLogger;

import org.slf4j.event.SubstituteLoggingEvent;

import org.slf4j.Logger;

import org.slf4j.ILoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class ChannelRegistry implements ILoggerFactory {
    public boolean released = false;
    public final Map<String, SubstituteLogger> channels = new HashMap<>();
    public final LinkedBlockingQueue<SubstituteLoggingEvent> eventQueue = new LinkedBlockingQueue<>();

    /**
     * Synchronized so that concurrent first requests for a tag share one logger instead of each
     * creating its own.
     */
    @Override
    public synchronized Logger getLogger(String tag) {
        SubstituteLogger channel = channels.get(tag);
        if (channel == null) {
            channel = new SubstituteLogger(tag, eventQueue, released);
            channels.put(tag, channel);
        }
        return channel;
    }

    public void markReleased() {
        released = true;
    }

    public LinkedBlockingQueue<SubstituteLoggingEvent> getEventQueue() {
        return eventQueue;
    }

    /**
     * Drops cached loggers and pending events; later getLogger calls create fresh loggers.
     */
    public void clearAll() {
        channels.clear();
        eventQueue.clear();
    }

    /**
     * Both listing methods return copies, so changing a list leaves the registry unchanged.
     */
    public List<String> getChannelNames() {
        return new ArrayList<>(channels.keySet());
    }

    public List<SubstituteLogger> getChannels() {
        return new ArrayList<>(channels.values());
    }
}
