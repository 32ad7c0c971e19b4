package unnamed;

import android.content.Context;

/** Runs one push command with the app's context and its receiver of results. */
public interface CommandReader {
    void handle(Context context, PushCallback callback);
}
