/*
 * Turns an activity result code and Intent into an IntentResult.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public interface IntentResultMapper<T> {
    IntentResult parseResult(Context context, int resultCode, Intent data);
}
