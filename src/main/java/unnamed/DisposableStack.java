/*
 * Keeps items of a widget type on a stack; closeAll calls one method on each item and then empties
 * the stack.
 */
package unnamed;

import java.util.Iterator;
import java.util.Stack;

public class DisposableStack {
    private Stack<com.alipay.sdk.widget.e> items = new Stack();

    public com.alipay.sdk.widget.e pop() {
        return this.items.pop();
    }

    public boolean isEmpty() {
        return this.items.isEmpty();
    }

    public void push(com.alipay.sdk.widget.e item) {
        this.items.push(item);
    }

    /**
     * Stack's iterator walks in insertion order, oldest item first, rather than in pop order.
     */
    public void closeAll() {
        if (this.isEmpty()) {
            return;
        }
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            ((com.alipay.sdk.widget.e) iterator.next()).〇O8bxxtc();
        }
        this.items.clear();
    }
}
