package unnamed;

import android.os.Bundle;
import java.util.ArrayList;

public final class TagCommand extends BaseCommand {
    private ArrayList<String> tags;

    public TagCommand(boolean z, String requestId, ArrayList<String> tags) {
        // The flag picks the command code: true gives 2004, false gives 2005.
        super(z ? 2004 : 2005, requestId);
        this.tags = tags;
    }

    @Override // unnamed.BaseCommand
    public final void readTags(Bundle bundle) {
        super.readTags(bundle);
        // This replaces the list with the bundle's "tags" entry, so the key must match writeTags.
        this.tags = bundle.getStringArrayList("tags");
    }

    @Override // unnamed.BaseCommand
    public final void writeTags(Bundle bundle) {
        super.writeTags(bundle);
        bundle.putStringArrayList("tags", this.tags);
    }

    @Override
    public final String toString() {
        return "TagCommand";
    }
}
