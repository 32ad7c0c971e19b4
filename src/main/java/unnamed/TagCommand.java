package unnamed;

import android.os.Bundle;
import java.util.ArrayList;

public final class TagCommand extends BaseCommand {
    private ArrayList<String> tags;

    public TagCommand(boolean z, String str, ArrayList<String> arrayList) {
        // The flag picks the command code: true gives 2004, false gives 2005.
        super(z ? 2004 : 2005, str);
        this.tags = arrayList;
    }

    @Override // unnamed.BaseCommand
    public final void readTags(Bundle bundle2) {
        super.readTags(bundle2);
        // This replaces the list with the bundle's "tags" entry, so the key must match writeTags.
        this.tags = bundle2.getStringArrayList("tags");
    }

    @Override // unnamed.BaseCommand
    public final void writeTags(Bundle bundle2) {
        super.writeTags(bundle2);
        bundle2.putStringArrayList("tags", this.tags);
    }

    @Override
    public final String toString() {
        return "TagCommand";
    }
}
