/*
 * A process-wide singleton: save lets each registered filter claim an event first and queues the
 * rest in memory as event, data and time objects. flush appends the queue to the JSON array stored
 * under events and empties it, so unflushed events die with the process.
 */
package com.talratra.guang.statistics.cache;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessageHandler;
import unnamed.PreferenceStore;

/** Caches stat events: filters stop an event, the rest wait in memory until flush writes them to the disk cache. */
public class StatCacheManager {
    private static volatile StatCacheManager instance;
    /**
     * Static and set only by the constructor, so getContext returns null until getInstance has run
     * once.
     */
    private static Context context;

    private final List<MessageHandler> filters = new ArrayList<>();
    private final List<JSONObject> pending = new ArrayList<>();
    private final PreferenceStore store;

    private StatCacheManager(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        store = new PreferenceStore(context, "stat_cache");
    }

    public static StatCacheManager getInstance(Context ctx) {
        if (instance == null) {
            synchronized (StatCacheManager.class) {
                if (instance == null) {
                    instance = new StatCacheManager(ctx);
                }
            }
        }
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public synchronized void put(MessageHandler filter) {
        filters.add(filter);
    }

    public void saveEvent(String eventName, JSONObject data) {
        save(eventName, data);
    }

    public synchronized void save(String type, JSONObject data) {
        for (MessageHandler filter : filters) {
            // The first filter returning true swallows the event: it is not queued and later
            // filters are not asked.
            if (filter.handle(type, data)) {
                return;
            }
        }
        JSONObject event = new JSONObject();
        try {
            event.put("event", type);
            // A null payload is stored as an empty object so every queued entry has the same three
            // keys.
            event.put("data", data == null ? new JSONObject() : data);
            event.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            return;
        }
        pending.add(event);
    }

    public synchronized void flush() {
        if (pending.isEmpty()) {
            return;
        }
        JSONArray cached;
        try {
            String saved = store.getString("events");
            // A missing, empty or unparsable stored value starts a fresh array, so what is written
            // back is then only the pending events.
            cached = saved == null || saved.isEmpty() ? new JSONArray() : new JSONArray(saved);
        } catch (JSONException e) {
            cached = new JSONArray();
        }
        for (JSONObject event : pending) {
            cached.put(event);
        }
        store.putString("events", cached.toString());
        pending.clear();
    }
}
