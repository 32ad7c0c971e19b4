/*
 * Routes events to filters registered per event-type string. acceptEvent and rejectEvent keep one
 * filter list per type: the list is created on the first registration and dropped once it is
 * empty. onEvent hands the event to the executor, whose thread calls isReady to find the list and
 * run dispatch. Each list is guarded by locking the interned type string, so equal type names
 * share one monitor.
 */
package unnamed;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class EventBus4 implements ProbeListener {
  private final Executor executor = ThreadPools.newThreadPool(10, StringCipher.encrypt(""));
  
  private final ConcurrentHashMap<String, LinkedList<BaseFilter>> listeners = new ConcurrentHashMap<String, LinkedList<BaseFilter>>();
  
  // Offers the event to each filter until one handles it, then runs the event's callback.
  private void dispatch(LinkedList<BaseFilter> euls, Event event) {
    Object[] filters;
    // The snapshot is taken under the type lock, so filters run without holding it and a
    // concurrent add or remove cannot disturb the iteration.
    synchronized (event.getType().intern()) {
      filters = euls.toArray();
    } 
    for (Object f : filters) {
      // The first filter returning true ends the loop: with A, B, C registered and B returning
      // true, C is never offered the event.
      if (f != null && ((BaseFilter)f).isReady(event))
        break; 
    } 
    // The callback runs whether or not any filter handled the event.
    Runnable task = event.callback;
    if (task != null)
      task.run(); 
  }
  
  @Override
  public void onEvent(final Event event) {
    if (DebugLog.enabled)
      DebugLog.trace(this, StringCipher.encrypt(""), event.getType()); 
    if (event == null)
      throw new IllegalArgumentException(StringCipher.encrypt("")); 
    this.executor.execute(new Runnable() {
          @Override
          public void run() {
            EventBus4.this.isReady(event);
          }
        });
  }
  
  @Override
  public boolean acceptEvent(String eventType, BaseFilter filter) {
    if (DebugLog.enabled)
      DebugLog.trace(this, StringCipher.encrypt(""), eventType); 
    if (filter == null)
      throw new IllegalArgumentException(StringCipher.encrypt("")); 
    LinkedList<BaseFilter> euls = this.listeners.get(eventType);
    if (euls == null)
      synchronized (eventType.intern()) {
        euls = this.listeners.get(eventType);
        if (euls == null) {
          euls = new LinkedList<BaseFilter>();
          this.listeners.put(eventType, euls);
        } 
      }  
    synchronized (eventType.intern()) {
      return euls.add(filter);
    } 
  }
  
  @Override
  public boolean rejectEvent(String eventType, BaseFilter filter) {
    if (DebugLog.enabled)
      DebugLog.trace(this, StringCipher.encrypt(""), eventType); 
    LinkedList<BaseFilter> euls = this.listeners.get(eventType);
    if (euls == null)
      synchronized (eventType.intern()) {
        euls = this.listeners.get(eventType);
      }  
    if (euls == null || filter == null)
      return false; 
    synchronized (eventType.intern()) {
      boolean res = euls.remove(filter);
      // remove drops only the first occurrence of the filter. Emptying the list unregisters the
      // type, so isReady then returns false for it.
      if (euls.size() <= 0)
        this.listeners.remove(eventType); 
      return res;
    } 
  }
  
  @Override
  public boolean isReady(Event event) {
    if (DebugLog.enabled)
      DebugLog.trace(this, StringCipher.encrypt(""), event.getType()); 
    if (event == null)
      throw new IllegalArgumentException(StringCipher.encrypt("")); 
    String eventType = event.getType();
    LinkedList<BaseFilter> euls = this.listeners.get(eventType);
    if (euls == null)
      synchronized (eventType.intern()) {
        euls = this.listeners.get(eventType);
        if (euls == null) {
          if (DebugLog.enabled)
            DebugLog.warn(this, StringCipher.encrypt(""), eventType); 
          // An unregistered type returns false without running the event's callback.
          return false;
        } 
      }  
    dispatch(euls, event);
    return true;
  }
}
