/*
 * Single-method callback for CountdownEvent, with NOOP as a do-nothing default.
 */
package unnamed;

/**
 * 回调
 */
public interface Callback4 {

    void handle(CountdownEvent event);

    Callback4 NOOP = event -> {
    };
}
