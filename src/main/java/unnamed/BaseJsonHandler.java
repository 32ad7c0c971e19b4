package unnamed;

import android.content.Context;

/**
 * A link of the JSON handling chain: {@link #handle} runs this link's step and, when the step
 * does not take the data, hands it to the next link.
 */
public abstract class BaseJsonHandler implements ChainHandler {
    private ChainHandler next;

    @Override
    public boolean handle(Context context, String json) {
        if (openWebPage(context, json) || openActivityFromJson(context, json) || checkPermission(context, json)) {
            return true;
        }
        return next != null && next.handle(context, json);
    }

    @Override
    public ChainHandler getNext() {
        return next;
    }

    @Override
    public void setNext(ChainHandler next) {
        this.next = next;
    }

    public boolean openWebPage(Context context, String json) {
        return false;
    }

    public boolean openActivityFromJson(Context context, String json) {
        return false;
    }

    public boolean checkPermission(Context context, String json) {
        return false;
    }
}
