package unnamed;

import android.os.Bundle;

/** A command sent for one request, carrying the request's id; its values go through writeTags/readTags. */
public abstract class BaseCommand extends BaseCommand2 {
    private String requestId;

    public BaseCommand(int commandType, String requestId) {
        super(commandType);
        this.requestId = requestId;
    }

    @Override
    protected final void saveState(Bundle bundle) {
        writeTags(bundle);
    }

    @Override
    protected final void restoreState(Bundle bundle) {
        readTags(bundle);
    }

    public void writeTags(Bundle bundle) {
        bundle.putString("req_id", requestId);
    }

    public void readTags(Bundle bundle) {
        requestId = bundle.getString("req_id");
    }
}
