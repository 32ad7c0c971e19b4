/*
 * Room-backed store for daily records, each holding five long fields: an id, a day-learn value,
 * poem and idiom values, and a date. The constructor builds the insert adapter and two update
 * statements once, and each write then reuses them in a write transaction through CoroutinesRoom.
 * Reading one date is a cancellable suspend call. The seven-day read returns LiveData that runs
 * its query again whenever Room's invalidation tracker reports a change to the table it watches.
 * All SQL text and column names come from StringCipher.decode at the point of use.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torrerix.education.dao.DayLearnIdiomPoemDao;
import com.torrerix.education.data.DayLearnIdiomPoemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DayLearnIdiomPoemDaoImpl implements DayLearnIdiomPoemDao {
  // Database that every statement and query here uses; transactions and invalidation tracking both
  // go through it.
  private final RoomDatabase __db;

  // Built once; each insert binds an entity's five fields into the adapter's insert statement.
  private final EntityInsertionAdapter<DayLearnIdiomPoemEntity> __insertionAdapterOfDayLearnIdiomPoemEntity;

  // Shared compiled statement reused across calls; each acquire must be paired with a release,
  // which the update method does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePoemAndIdiom;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLearnTime;

  public DayLearnIdiomPoemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDayLearnIdiomPoemEntity = new EntityInsertionAdapter<DayLearnIdiomPoemEntity>(__db) {
      @Override
      public String createQuery() {
        return StringCipher.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DayLearnIdiomPoemEntity value) {
        // Indexes 1 to 5 must match the column order of the insert query: id, day-learn value,
        // poem, idiom, then date.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDayLearnLong());
        stmt.bindLong(3, value.getDayLearnPoem());
        stmt.bindLong(4, value.getDayLearnIdiom());
        stmt.bindLong(5, value.getDate());
      }
    };
    this.__preparedStmtOfUpdatePoemAndIdiom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringCipher.decode("");
        final String _query = StringCipher.decode("");
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLearnTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringCipher.decode("");
        final String _query = StringCipher.decode("");
        return _query;
      }
    };
  }

  @Override
  public Object insertNewData(final DayLearnIdiomPoemEntity entity,
      final Continuation<? super Unit> continuation) {
    // The true flag marks this as a transaction, so Room runs the callable on its transaction
    // dispatcher and not on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Only setTransactionSuccessful before endTransaction commits; if insert throws, that call
        // is skipped and the row is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDayLearnIdiomPoemEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateDateOfPoemAndIdiom(final long idiomUid, final long poemUid, final long date,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquire can hand back the same compiled statement on later calls, so all three bindings
        // are replaced before each run.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePoemAndIdiom.acquire();
        // Binding follows placeholder order, not parameter order: poemUid goes to 1, idiomUid to 2
        // and date to 3. For example, idiomUid 7, poemUid 3 and date 20 bind as 3, 7, 20.
        _stmt.bindLong(1, poemUid);
        _stmt.bindLong(2, idiomUid);
        _stmt.bindLong(3, date);
        __db.beginTransaction();
        try {
          // The affected-row count is discarded, so an update that matches no row still completes
          // normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The release runs in finally after endTransaction, so the statement is returned even
          // when the update throws.
          __preparedStmtOfUpdatePoemAndIdiom.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateDateOfLearnTime(final long date, final long learnTime,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLearnTime.acquire();
        // Unlike the poem and idiom update, the bindings here follow parameter order: date at 1,
        // learnTime at 2.
        _stmt.bindLong(1, date);
        _stmt.bindLong(2, learnTime);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateLearnTime.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getDataOfDate(final long date,
      final Continuation<? super DayLearnIdiomPoemEntity> continuation) {
    StringCipher.decode("");
    final String _sql = StringCipher.decode("");
    final int _argCount = 1;
    // The pooled query is sized for one argument and must be released, which the callable's
    // finally does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    // This signal lets cancellation of the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // False: a plain read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DayLearnIdiomPoemEntity>() {
      @Override
      public DayLearnIdiomPoemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws IllegalArgumentException if the result has no such column, so a
          // schema mismatch fails the read and does not yield zeros.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decode(""));
          final int _cursorIndexOfDayLearnLong = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decode(""));
          final int _cursorIndexOfDayLearnPoem = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decode(""));
          final int _cursorIndexOfDayLearnIdiom = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decode(""));
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decode(""));
          final DayLearnIdiomPoemEntity _result;
          // Only the first row is read. Extra rows are ignored, and an empty result gives null, so
          // callers must handle a day with no record.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDayLearnLong;
            _tmpDayLearnLong = _cursor.getLong(_cursorIndexOfDayLearnLong);
            final long _tmpDayLearnPoem;
            _tmpDayLearnPoem = _cursor.getLong(_cursorIndexOfDayLearnPoem);
            final long _tmpDayLearnIdiom;
            _tmpDayLearnIdiom = _cursor.getLong(_cursorIndexOfDayLearnIdiom);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _result = new DayLearnIdiomPoemEntity(_tmpId,_tmpDayLearnLong,_tmpDayLearnPoem,_tmpDayLearnIdiom,_tmpDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query goes back to the pool here, so this callable is one-shot and cannot be run
          // again.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<DayLearnIdiomPoemEntity>> getSevenDayData(final long date) {
    StringCipher.decode("");
    final String _sql = StringCipher.decode("");
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    // While the LiveData has active observers, it runs the callable again on each invalidation of
    // the named table; false keeps each run outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{StringCipher.decode("")}, false, new Callable<List<DayLearnIdiomPoemEntity>>() {
      // The query is reused on every refresh, so it is only released once this callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<DayLearnIdiomPoemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decode(""));
          final int _cursorIndexOfDayLearnLong = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decode(""));
          final int _cursorIndexOfDayLearnPoem = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decode(""));
          final int _cursorIndexOfDayLearnIdiom = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decode(""));
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.decode(""));
          // The list is pre-sized from the row count. An empty cursor gives an empty list, never
          // null.
          final List<DayLearnIdiomPoemEntity> _result = new ArrayList<DayLearnIdiomPoemEntity>(_cursor.getCount());
          // Starting before the first row, moveToNext visits every row in query order.
          while(_cursor.moveToNext()) {
            final DayLearnIdiomPoemEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDayLearnLong;
            _tmpDayLearnLong = _cursor.getLong(_cursorIndexOfDayLearnLong);
            final long _tmpDayLearnPoem;
            _tmpDayLearnPoem = _cursor.getLong(_cursorIndexOfDayLearnPoem);
            final long _tmpDayLearnIdiom;
            _tmpDayLearnIdiom = _cursor.getLong(_cursorIndexOfDayLearnIdiom);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item = new DayLearnIdiomPoemEntity(_tmpId,_tmpDayLearnLong,_tmpDayLearnPoem,_tmpDayLearnIdiom,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed; the query is kept for the next refresh.
          _cursor.close();
        }
      }
    });
  }

  // Every column is read as a long, so no type converters are declared.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
