/*
 * Runnable that delivers a stored delete-alias result when run. It passes the application context
 * of the given TagAliasAction, the code, both lists and the message, in that order, to that
 * action's callback.onDelAlias.
 */
package unnamed;

import java.util.List;

public final class DelAliasTask implements Runnable {
    public final TagAliasAction action;
    public final List secondList;
    public final int code;
    public final String message;
    public final List firstList;

    public DelAliasTask(TagAliasAction tagAliasAction, int i, List list, List list2, String str) {
        this.action = tagAliasAction;
        this.code = i;
        this.firstList = list;
        this.secondList = list2;
        this.message = str;
    }

    @Override
    public final void run() {
        // callback is read from the action when run executes, not when the task is built.
        this.action.callback.onDelAlias(TagAliasAction.getApplicationContext(this.action), this.code, this.firstList, this.secondList, this.message);
    }
}
