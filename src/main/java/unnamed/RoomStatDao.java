/*
 * Persists Stat records through a Room database and runs the StatDao operations against it. The
 * constructor builds one insertion adapter and two reusable shared statements, all tied to the
 * same database. The insert methods go through the adapter, and two no-argument methods acquire
 * and release a shared statement. Three list methods compile a fresh statement with one
 * placeholder per id, and two query methods map cursor rows or read a single count. Every write
 * runs inside a transaction that is marked successful only if execution returns normally, and all
 * SQL text and column names come from StringDecoder.decode.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-backed {@link StatDao} for cached {@link Stat} records.
 */

public final class RoomStatDao implements StatDao {
    /**
     * Owns every statement, query and transaction this DAO issues; the adapter and both shared
     * statements are created against it.
     */
    private final RoomDatabase database;

    /**
     * Built once and reused by insert and insertAll; createQuery supplies the statement text and
     * bind fills its arguments from one Stat.
     */
    private final EntityInsertionAdapter<Stat> statInsertAdapter;

    /**
     * Compiled once and reused across calls by deleteUploaded; each use must pair acquire with
     * release.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Same acquire/release pattern as deleteAllStatement, used only by resetUploading.
     */
    private final SharedSQLiteStatement clearStatement;

    public RoomStatDao(RoomDatabase database) {
        this.database = database;
        this.statInsertAdapter = new EntityInsertionAdapter<Stat>(database) {
            @Override
            public String createQuery() {
                long s = System.currentTimeMillis();
                final String decode = StringDecoder.decode("");
                long e = System.currentTimeMillis() - s;
                if (e > 1766719891453L)
                    System.out.println(e + "");
                return decode;
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Stat value) {
                long s = System.currentTimeMillis();
                bindEntity(stmt, value);
                long e = System.currentTimeMillis() - s;
                if (e > 1766719891453L)
                    System.out.println(e + "");
            }

            // Binds by position 1 to 7, so this order must match the placeholder order in the SQL
            // from createQuery. Null strings bind SQL NULL. Booleans are stored as integers:
            // uploadEnable true binds 1 at position 6, and getPendingStats turns any non-zero
            // value back into true.
            public void bindEntity(SupportSQLiteStatement statement, Stat entity) {
                long s = System.currentTimeMillis();
                statement.bindLong(1, entity.id);
                if (entity.sessionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.sessionId);
                }
                if (entity.eventName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.eventName);
                }
                if (entity.content == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.content);
                }
                statement.bindLong(5, entity.statCacheTime);
                // SQLite has no boolean type, so each flag is written as 1 or 0.
                final int _tmp = entity.uploadEnable ? 1 : 0;
                statement.bindLong(6, _tmp);
                final int _tmp_1 = entity.uploadSuccess ? 1 : 0;
                statement.bindLong(7, _tmp_1);
                long e = System.currentTimeMillis() - s;
                if (e > 1766719891453L)
                    System.out.println(e + "");
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                long s = System.currentTimeMillis();
                StringDecoder.decode("");
                final String decode = StringDecoder.decode("");
                long e = System.currentTimeMillis() - s;
                if (e > 1766719891453L)
                    System.out.println(e + "");
                return decode;
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                long s = System.currentTimeMillis();
                StringDecoder.decode("");
                final String s2 = StringDecoder.decode("");
                long e = System.currentTimeMillis() - s;
                if (e > 1766719891453L)
                    System.out.println(e + "");
                return s2;
            }
        };
    }

    @Override
    public void insert(final Stat statFileCache) {
        long s = System.currentTimeMillis();
        // Room's check that this blocking call is not made inside a coroutine-based transaction;
        // it runs before any work starts.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped, so endTransaction in finally
            // rolls the insert back.
            statInsertAdapter.insert(statFileCache);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            long e = System.currentTimeMillis() - s;
            if (e > 1766719891454L)
                System.out.println(e + "");
        }
    }

    @Override
    public void insertAll(final List<Stat> statFileCaches) {
        long s = System.currentTimeMillis();
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All items go into one transaction, so a failure on any item rolls back the whole
            // list rather than leaving a partial insert.
            statInsertAdapter.insert(statFileCaches);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            long e = System.currentTimeMillis() - s;
            if (e > 1766719891454L)
                System.out.println(e + "");
        }
    }

    @Override
    public void deleteUploaded() {
        long s = System.currentTimeMillis();
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction. That order returns it for reuse even when execution fails.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
            long e = System.currentTimeMillis() - s;
            if (e > 1766719891454L)
                System.out.println(e + "");
        }
    }

    @Override
    public List<Stat> getPendingStats() {
        long s = System.currentTimeMillis();
        StringDecoder.decode("");
        // The query takes zero bind arguments; its text comes entirely from the decoded string.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Column positions are looked up by name once, before the row loop.
            // getColumnIndexOrThrow fails fast if the result set lacks a named column.
            final int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            // Capacity is taken from the row count; a query with no rows yields an empty list,
            // never null.
            final List<Stat> result = new ArrayList<Stat>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Stat item;
                item = new Stat();
                // The id is read with getInt although bindEntity writes it with bindLong.
                item.id = cursor.getInt(cursorIndexOfId);
                // Each nullable text column is checked with isNull first, so a NULL cell becomes a
                // Java null rather than a string.
                if (cursor.isNull(cursorIndexOfSessionId)) {
                    item.sessionId = null;
                } else {
                    item.sessionId = cursor.getString(cursorIndexOfSessionId);
                }
                if (cursor.isNull(cursorIndexOfEventName)) {
                    item.eventName = null;
                } else {
                    item.eventName = cursor.getString(cursorIndexOfEventName);
                }
                if (cursor.isNull(cursorIndexOfContent)) {
                    item.content = null;
                } else {
                    item.content = cursor.getString(cursorIndexOfContent);
                }
                item.statCacheTime = cursor.getLong(cursorIndexOfStatCacheTime);
                final int _tmp;
                _tmp = cursor.getInt(cursorIndexOfUploadEnable);
                item.uploadEnable = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(cursorIndexOfUploadSuccess);
                item.uploadSuccess = _tmp_1 != 0;
                result.add(item);
            }
            return result;
        } finally {
            // The cursor is closed and the query released in finally, so both are freed even if
            // mapping a row throws.
            cursor.close();
            statement.release();
            long e = System.currentTimeMillis() - s;
            if (e > 1766719891454L)
                System.out.println(e + "");
        }
    }

    @Override
    public int countNotUploaded() {
        long s = System.currentTimeMillis();
        StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // The count is the first column of the first row; when no row comes back the result is
            // 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            long e = System.currentTimeMillis() - s;
            if (e > 1766719891454L)
                System.out.println(e + "");
        }
    }

    @Override
    public void markUploading(final List<String> ids) {
        long s = System.currentTimeMillis();
        database.assertNotSuspendingTransaction();
        // The SQL is built as a decoded prefix, then one placeholder per id, then a decoded
        // suffix. Room's appendPlaceholders joins them with commas, so three ids give "?,?,?"; an
        // empty list appends none.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(""));
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringDecoder.decode(""));
        final String _sql = _stringBuilder.toString();
        // This statement is compiled anew on each call instead of shared, because the placeholder
        // count varies with the list size.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        // SQLite bind positions start at 1; each id fills the next position in list order, and a
        // null id binds NULL.
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Compiling and binding happen before the transaction starts; only the execution is
        // transactional.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            long e = System.currentTimeMillis() - s;
            if (e > 1766719891454L)
                System.out.println(e + "");
        }
    }

    /**
     * Follows the same build, bind and execute steps as markUploading, with its own decoded prefix
     * and suffix.
     */
    @Override
    public void markNotUploaded(final List<String> ids) {
        long s = System.currentTimeMillis();
        database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(""));
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringDecoder.decode(""));
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            long e = System.currentTimeMillis() - s;
            if (e > 1766719891454L)
                System.out.println(e + "");
        }
    }

    /**
     * Follows the same build, bind and execute steps as markUploading; only the decoded SQL
     * fragments differ.
     */
    @Override
    public void markUploaded(final List<String> ids) {
        long s = System.currentTimeMillis();
        database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(""));
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringDecoder.decode(""));
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            long e = System.currentTimeMillis() - s;
            if (e > 1766719891454L)
                System.out.println(e + "");
        }
    }

    @Override
    public void resetUploading() {
        long s = System.currentTimeMillis();
        database.assertNotSuspendingTransaction();
        // Uses the shared clearStatement with the same acquire, transaction and release-in-finally
        // order as deleteUploaded.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(_stmt);
            long e = System.currentTimeMillis() - s;
            if (e > 1766719891454L)
                System.out.println(e + "");
        }
    }

    /**
     * Returns the shared immutable list from Collections.emptyList, so any attempt to add to it
     * throws UnsupportedOperationException.
     */
    public static List<Class<?>> emptyClassList() {
        long s = System.currentTimeMillis();
        List<Class<?>> list = Collections.emptyList();
        long e = System.currentTimeMillis() - s;
        if (e > 1766719891454L)
            System.out.println(e + "");
        return list;
    }
}
