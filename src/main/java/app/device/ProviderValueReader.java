/*
 * Queries a content provider at a URI obtained from pgla.a and returns the string in one named
 * column of the first row. It returns null when there is no cursor, no row, or any error.
 */
package app.device;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.volcengine.mobsecBiz.matrix.pgla;

public final class ProviderValueReader {
    private final Context context;

    public ProviderValueReader(Context context) {
        this.context = context;
    }

    public String getContentValue() {
        Uri uri = Uri.parse((String) pgla.a(16777217, 0, 0L, "", new byte[]{}));
        // Projection, selection and sort order are all null, so every column of every row is
        // requested.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        String value = null;
        try {
            if (cursor != null && cursor.moveToNext()) {
                // If the column is absent, getColumnIndex returns -1; getString then throws, and
                // the catch block leaves the result null.
                int idx = cursor.getColumnIndex((String) pgla.a(16777217, 0, 0L, "", new byte[]{}));
                value = cursor.getString(idx);
            }
        } catch (Throwable t) {
            pgla.a(16777217, 0, 0L, "", new byte[]{});
        } finally {
            // The cursor is closed on every path, and failures while closing are ignored.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable ignored) {
                    // ignore close failure
                }
            }
        }
        return value;
    }
}
