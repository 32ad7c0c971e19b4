package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Provides instances of {@link SQLiteDatabase}.
 */
public interface DatabaseProvider {

  String TAG = "ExoPlayer";

  /**
   * Returns a readable {@link SQLiteDatabase}.
   */
  SQLiteDatabase getReadableDatabase();

  /**
   * Returns a writable {@link SQLiteDatabase}.
   */
  SQLiteDatabase getWritableDatabase();
  
}
