/*
 * Callback receiving a download message snapshot, declared non-null.
 */
package unnamed;
import com.liulishuo.filedownloader.message.MessageSnapshot;

import org.jetbrains.annotations.NotNull;

public interface SnapshotListener {

    void onSnapshot(@NotNull MessageSnapshot taskEvent);
}
