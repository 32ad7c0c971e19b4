package unnamed;

import java.util.List;

/**
 * Tags and aliases to set and to delete, each named "tag/..." or "ali/...", under a request id and a
 * sequence number. The handlers read the lists as entries or set items and the id as request id or key.
 */
public final class AliasTagParams extends BaseCommand2 {
    private final String requestId;
    private final int sequence;
    private final List<String> setItems;
    private final List<String> deleteItems;

    public AliasTagParams(int commandType, String requestId, int sequence, List<String> setItems, List<String> deleteItems) {
        super(commandType);
        this.requestId = requestId;
        this.sequence = sequence;
        this.setItems = setItems;
        this.deleteItems = deleteItems;
    }

    public String getKey() {
        return requestId;
    }

    public String getRequestId() {
        return getKey();
    }

    public int getSequence() {
        return sequence;
    }

    public List<String> getSetItems() {
        return setItems;
    }

    public List<String> getEntries() {
        return getSetItems();
    }

    public List<String> getDeleteItems() {
        return deleteItems;
    }

    public List<String> getExtraEntries() {
        return getDeleteItems();
    }
}
