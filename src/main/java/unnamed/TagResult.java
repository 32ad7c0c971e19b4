package unnamed;

import java.util.List;

/** The push service's answer to a list-tags request: a result code, the tags and a message. */
public final class TagResult extends BaseCommand2 {
    private final int resultCode;
    private final List<String> tags;
    private final String message;

    public TagResult(int commandType, int resultCode, List<String> tags, String message) {
        super(commandType);
        this.resultCode = resultCode;
        this.tags = tags;
        this.message = message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getMessage() {
        return message;
    }
}
