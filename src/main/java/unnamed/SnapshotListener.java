package unnamed;

import org.jetbrains.annotations.NotNull;

public interface SnapshotListener {

    void onSnapshot(@NotNull TaskEvent taskEvent);
}
