/*
 * Stores and reads MaterialInfo rows through Room. An EntityInsertionAdapter binds each entity's
 * seven fields to an insert statement, and a SharedSQLiteStatement deletes rows by id. The query
 * methods acquire a RoomSQLiteQuery, bind their arguments, run it through DBUtil.query and map the
 * cursor rows back into new MaterialInfo objects. Every SQL text and column name is produced at
 * run time by a StringCipher.encrypt call rather than written as a literal. Inserts and deletes
 * run inside a transaction that is marked successful only after the statement completes, so an
 * exception leaves endTransaction to roll the work back.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.adcore.ad.material.repo.db.MaterialInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MaterialInfoDaoImpl implements MaterialInfoDao {
    /**
     * The Room database that owns every transaction and query here; the adapter and the shared
     * delete statement built in the constructor are tied to this same instance.
     */
    private final RoomDatabase database;

    /**
     * Created once per DAO and reused by both insert methods, which hand it either one entity or a
     * whole list.
     */
    private final EntityInsertionAdapter<MaterialInfo> insertionAdapter;

    /**
     * Reused across deleteById calls, so each acquire must be paired with a release for the
     * compiled statement to go back to the shared slot.
     */
    private final SharedSQLiteStatement deleteStatement;

    public MaterialInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<MaterialInfo>(database) {
            @Override
            public String createQuery() {
                long startNano = System.currentTimeMillis();
                // The insert SQL is produced here; its placeholders must be seven and in the order
                // bindEntity fills them, or values land in the wrong columns.
                String __res = StringCipher.encrypt("");
                long time = System.currentTimeMillis() - startNano;
                if (time > 1766719888910L) {
                    System.out.println(time + "");
                }
                return __res;
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MaterialInfo value) {
                long startNano = System.currentTimeMillis();
                // Binding is delegated so that all parameter positions are kept in one place.
                bindEntity(stmt,
                        value);
                long time = System.currentTimeMillis() - startNano;
                if (time > 1766719888910L) {
                    System.out.println(time + "");
                }
            }

            // Fills the 1-based placeholders in column order: id, sessionId, sourceId, requestId,
            // placementId, insertTime, insertDayInYear. Each nullable string is checked first and
            // bound with bindNull, because binding a null through bindString is not accepted.
            public void bindEntity(SupportSQLiteStatement stmt, MaterialInfo entity) {
                long startNano = System.currentTimeMillis();
                stmt.bindLong(1, entity.id);
                if (entity.sessionId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.sessionId);
                }
                if (entity.sourceId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.sourceId);
                }
                // requestId is read through its getter here, while getAll and the other readers
                // assign the requestId field directly.
                if (entity.getRequestId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getRequestId());
                }
                if (entity.placementId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.placementId);
                }
                // The two time values are primitives and cannot be null, so they are bound with no
                // check.
                stmt.bindLong(6, entity.insertTime);
                stmt.bindLong(7, entity.insertDayInYear);
                long time = System.currentTimeMillis() - startNano;
                if (time > 1766719888910L) {
                    System.out.println(time + "");
                }
            }
        };
        // The delete SQL is compiled when the statement is first acquired, not at construction.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                long startNano = System.currentTimeMillis();
                // The result of this first call is discarded; the query text returned is the one
                // from the second call.
                StringCipher.encrypt("");
                String __res = StringCipher.encrypt("");
                long time = System.currentTimeMillis() - startNano;
                if (time > 1766719888910L) {
                    System.out.println(time + "");
                }
                return __res;
            }
        };
    }

    /**
     * Returns an immutable empty list because no mapped field here needs a Room type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        long startNano = System.currentTimeMillis();
        List<Class<?>> __res = Collections.emptyList();
        long time = System.currentTimeMillis() - startNano;
        if (time > 1766719888911L) {
            System.out.println(time + "");
        }
        return __res;
    }

    @Override
    public void insert(MaterialInfo entity) {
        long startNano = System.currentTimeMillis();
        // Room checks that the call is not made inside a suspending transaction before a blocking
        // one is opened.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the insert back.
            this.insertionAdapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            long time = System.currentTimeMillis() - startNano;
            if (time > 1766719888910L) {
                System.out.println(time + "");
            }
        }
    }

    @Override
    public void insertAll(List<MaterialInfo> entity) {
        long startNano = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list is written in one transaction, so either every row is committed or
            // none is; an empty list commits nothing.
            this.insertionAdapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            long time = System.currentTimeMillis() - startNano;
            if (time > 1766719888910L) {
                System.out.println(time + "");
            }
        }
    }

    @Override
    public int deleteById(int id) {
        long startNano = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction begins; the id is its only
        // placeholder.
        final SupportSQLiteStatement stmt = this.deleteStatement.acquire();
        int _argIndex = 1;
        stmt.bindLong(_argIndex, id);
        this.database.beginTransaction();
        try {
            // Returns the number of rows removed, which is 0 when no row matches the id.
            final int _result = stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            // The release comes after endTransaction in the finally block, so the shared statement
            // is returned even when the delete throws.
            this.deleteStatement.release(stmt);
            long time = System.currentTimeMillis() - startNano;
            if (time > 1766719888910L) {
                System.out.println(time + "");
            }
        }
    }

    @Override
    public int countByPlacementId(String placementId) {
        long startNano = System.currentTimeMillis();
        StringCipher.encrypt("");
        // The count SQL comes from the second encrypt call; the first call's result is discarded.
        final String _sql = StringCipher.encrypt("");
        int _argCount = 1;
        // Takes a query from Room's pool with room for one bound argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,
                _argCount);
        int _argIndex = 1;
        // A null placementId is bound as SQL NULL rather than being rejected.
        if (placementId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, placementId);
        }
        this.database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means no cancellation
        // signal is used.
        final Cursor _cursor = DBUtil.query(database,
                _statement, false, null);
        try {
            final int _result;
            // The count is read from the first column of the first row; a cursor with no rows
            // gives 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed before the query goes back to the pool, and both steps run even
            // if reading fails.
            _statement.release();
            long time = System.currentTimeMillis() - startNano;
            if (time > 1766719888911L) {
                System.out.println(time + "");
            }
        }
    }

    @Override
    public List<MaterialInfo> getAll() {
        long startNano = System.currentTimeMillis();
        StringCipher.encrypt("");
        final String _sql = StringCipher.encrypt("");
        int _argCount = 0;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,
                _argCount);
        this.database.assertNotSuspendingTransaction();
        final List<MaterialInfo> __res;
        final Cursor _cursor = DBUtil.query(database,
                _statement, false, null);
        try {
            // Each column index is looked up by name once, before the loop; getColumnIndexOrThrow
            // throws if the result has no column with that name.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
            final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
            final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
            final int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
            // The list is sized to the row count up front, so it holds exactly as many items as
            // the loop adds.
            __res = new ArrayList<MaterialInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MaterialInfo _item;
                _item = new MaterialInfo();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                // isNull is checked before getString so that a NULL column stays null on the
                // entity instead of becoming a string.
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfSourceId)) {
                    _item.sourceId = null;
                } else {
                    _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
                }
                if (_cursor.isNull(_cursorIndexOfRequestId)) {
                    _item.requestId = null;
                } else {
                    _item.requestId = _cursor.getString(_cursorIndexOfRequestId);
                }
                if (_cursor.isNull(_cursorIndexOfPlacementId)) {
                    _item.placementId = null;
                } else {
                    _item.placementId = _cursor.getString(_cursorIndexOfPlacementId);
                }
                // Both time columns are read as long, matching bindLong in bindEntity.
                _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
                _item.insertDayInYear = _cursor.getLong(_cursorIndexOfInsertDayInYear);
                __res.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
            long time = System.currentTimeMillis() - startNano;
            if (time > 1766719888911L) {
                System.out.println(time + "");
            }
        }
        // The list is empty when no row was returned and is never null.
        return __res;
    }

    @Override
    public List<MaterialInfo> getBySessionId(String sessionId) {
        long startNano = System.currentTimeMillis();
        StringCipher.encrypt("");
        final String _sql = StringCipher.encrypt("");
        int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,
                _argCount);
        int _argIndex = 1;
        // A null sessionId is bound as SQL NULL.
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        this.database.assertNotSuspendingTransaction();
        final List<MaterialInfo> __res;
        final Cursor _cursor = DBUtil.query(database,
                _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
            final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
            final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
            final int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
            __res = new ArrayList<MaterialInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MaterialInfo _item;
                _item = new MaterialInfo();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfSourceId)) {
                    _item.sourceId = null;
                } else {
                    _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
                }
                if (_cursor.isNull(_cursorIndexOfRequestId)) {
                    _item.requestId = null;
                } else {
                    _item.requestId = _cursor.getString(_cursorIndexOfRequestId);
                }
                if (_cursor.isNull(_cursorIndexOfPlacementId)) {
                    _item.placementId = null;
                } else {
                    _item.placementId = _cursor.getString(_cursorIndexOfPlacementId);
                }
                _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
                _item.insertDayInYear = _cursor.getLong(_cursorIndexOfInsertDayInYear);
                __res.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
            long time = System.currentTimeMillis() - startNano;
            if (time > 1766719888910L) {
                System.out.println(time + "");
            }
        }
        return __res;
    }

    @Override
    public int countBySessionId(String sessionId) {
        long startNano = System.currentTimeMillis();
        StringCipher.encrypt("");
        final String _sql = StringCipher.encrypt("");
        int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,
                _argCount);
        int _argIndex = 1;
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database,
                _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // An empty result gives 0, not an exception.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            long time = System.currentTimeMillis() - startNano;
            if (time > 1766719888911L) {
                System.out.println(time + "");
            }
        }
    }

    @Override
    public List<MaterialInfo> getByInsertDay(int yearDay) {
        long startNano = System.currentTimeMillis();
        StringCipher.encrypt("");
        final String _sql = StringCipher.encrypt("");
        int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,
                _argCount);
        int _argIndex = 1;
        // The int yearDay is widened to long for binding; no null check is needed for a primitive.
        _statement.bindLong(_argIndex, yearDay);
        this.database.assertNotSuspendingTransaction();
        final List<MaterialInfo> __res;
        final Cursor _cursor = DBUtil.query(database,
                _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
            final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
            final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
            final int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
            __res = new ArrayList<MaterialInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MaterialInfo _item;
                _item = new MaterialInfo();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfSourceId)) {
                    _item.sourceId = null;
                } else {
                    _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
                }
                if (_cursor.isNull(_cursorIndexOfRequestId)) {
                    _item.requestId = null;
                } else {
                    _item.requestId = _cursor.getString(_cursorIndexOfRequestId);
                }
                if (_cursor.isNull(_cursorIndexOfPlacementId)) {
                    _item.placementId = null;
                } else {
                    _item.placementId = _cursor.getString(_cursorIndexOfPlacementId);
                }
                _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
                _item.insertDayInYear = _cursor.getLong(_cursorIndexOfInsertDayInYear);
                __res.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
            long time = System.currentTimeMillis() - startNano;
            if (time > 1766719888911L) {
                System.out.println(time + "");
            }
        }
        return __res;
    }
}
