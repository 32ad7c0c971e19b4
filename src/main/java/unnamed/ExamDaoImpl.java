/*
 * Implements the exam-question data access interface on a Room database. It turns ExamTableData
 * and ExamTableNoteData objects into bound SQL statements, and turns cursor rows back into those
 * objects. Writes go through three entity adapters and one shared delete statement, all built once
 * in the constructor. Reads acquire a pooled RoomSQLiteQuery per call, bind its parameters on the
 * calling thread, and run it on Room's coroutine executor with a cancellation signal. ExamType and
 * ExamAction are stored as text through four private converters that throw
 * IllegalArgumentException on values they do not list. toggleStar and putQuestions hand their work
 * to the interface's default implementations inside a database transaction.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torrerix.education.data.ExamAction;
import com.torrerix.education.data.ExamTableData;
import com.torrerix.education.data.ExamTableNoteData;
import com.torrerix.education.data.ExamType;
import com.torrerix.education.db.exam.ExamDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Every public method is a Kotlin suspend function seen from Java. It takes a Continuation as its
 * last argument and returns Object, which is either the result or the suspension marker that the
 * Room coroutine helpers produce.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExamDaoImpl implements ExamDao {
  // The single database that all adapters, statements and transactions in this class are bound to.
  // Passing another instance to any adapter would split work across connections.
  private final RoomDatabase database;

  // Inserts one or many ExamTableData rows. It is used by the ExamTableData putQuestion, and its
  // nine bound columns must line up with the placeholders of its query text.
  private final EntityInsertionAdapter<ExamTableData> examTableInsertionAdapter;

  // Inserts ExamTableNoteData rows for the note putQuestion overload and putNoteQuestions. Its
  // column layout is identical to the exam-table adapter.
  private final EntityInsertionAdapter<ExamTableNoteData> noteInsertionAdapter;

  // Updates an ExamTableData row matched by its id. updateQuestion is the only caller.
  private final EntityDeletionOrUpdateAdapter<ExamTableData> deletionOrUpdateAdapter;

  // Reusable three-parameter statement for deleteQuestionBy. Callers must acquire it, bind it,
  // execute it and then release it, so that the pooled statement can be handed out again.
  private final SharedSQLiteStatement sharedStatement;

  // Only builds the adapter and statement objects. No SQL runs here, so constructing the DAO does
  // not touch the database.
  public ExamDaoImpl(RoomDatabase database) {
    this.database = database;
    this.examTableInsertionAdapter = new EntityInsertionAdapter<ExamTableData>(database) {
      @Override
      public String createQuery() {
        // The insert SQL comes from StringCipher.encrypt. Its placeholders must be numbered to
        // match the nine bind indexes below, or values land in the wrong columns.
        final String _query = StringCipher.encrypt("");
        return _query;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExamTableData value) {
        // Bind order is id, type, action, question, answer, option, imageUrl, createdAt, title. id
        // and createdAt are bound as longs with no null branch, while every other column binds SQL
        // NULL when the getter returns null.
        stmt.bindLong(1, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          // The enum is written as the text returned by the converter. A constant that the
          // converter's switch does not list throws before the statement runs, which aborts the
          // whole insert.
          stmt.bindString(2, __ExamType_stringToString(value.getType()));
        }
        if (value.getAction() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __ExamAction_stringToString(value.getAction()));
        }
        if (value.getQuestion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestion());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnswer());
        }
        if (value.getOption() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOption());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        stmt.bindLong(8, value.getCreatedAt());
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
      }
    };
    // Mirrors the exam-table adapter column for column. Any change to one table's layout has to be
    // repeated here and in the note read paths.
    this.noteInsertionAdapter = new EntityInsertionAdapter<ExamTableNoteData>(database) {
      @Override
      public String createQuery() {
        // The note table's insert text has the same nine-placeholder shape as the exam insert.
        // Only the table it targets can differ.
        final String _query = StringCipher.encrypt("");
        return _query;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExamTableNoteData value) {
        // Indexes 1 to 9 follow the same order as the exam adapter, so one ExamTableNoteData row
        // reads back through the same cursor column names.
        stmt.bindLong(1, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, __ExamType_stringToString(value.getType()));
        }
        if (value.getAction() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __ExamAction_stringToString(value.getAction()));
        }
        if (value.getQuestion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestion());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnswer());
        }
        if (value.getOption() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOption());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        stmt.bindLong(8, value.getCreatedAt());
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
      }
    };
    // The update binds all nine columns as values and then binds id again as the tenth parameter.
    // The query therefore needs exactly ten placeholders, and an update can never move a row to a
    // different id because the same value is used both to set and to match.
    this.deletionOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<ExamTableData>(database) {
      @Override
      public String createQuery() {
        final String _query = StringCipher.encrypt("");
        return _query;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExamTableData value) {
        // Indexes 1 to 9 are the SET values in the same order as the insert adapters. Index 10
        // follows after the title.
        stmt.bindLong(1, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, __ExamType_stringToString(value.getType()));
        }
        if (value.getAction() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __ExamAction_stringToString(value.getAction()));
        }
        if (value.getQuestion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestion());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnswer());
        }
        if (value.getOption() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOption());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        stmt.bindLong(8, value.getCreatedAt());
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        // key of the row to update
        stmt.bindLong(10, value.getId());
      }
    };
    // Backs deleteQuestionBy. Its query takes three parameters, filled in order with the type
    // text, the action text and the id string.
    this.sharedStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        StringCipher.encrypt("");
        final String _query = StringCipher.encrypt("");
        return _query;
      }
    };
  }

  // No Room type-converter classes are registered. Enum conversion is done entirely by the private
  // converter methods at the end of this class.
  public static List<Class<?>> getConverterClasses() {
    return Collections.emptyList();
  }

  // Runs the interface's default toggleStar logic inside withTransaction and passes this DAO as
  // the receiver. Every DAO call that logic makes joins one transaction and commits or rolls back
  // as a unit. The Boolean result comes straight from that default implementation.
  @Override
  public Object toggleStar(final ExamType type, final ExamAction action, final String question,
      final List<String> imageUrls, final List<Pair<String, String>> optAndAnswers,
      final Continuation<? super Boolean> $completion) {
    return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Boolean>, Object>() {
      @Override
      public Object invoke(Continuation<? super Boolean> c) {
        return ExamDao.DefaultImpls.toggleStar(ExamDaoImpl.this, type, action, question, imageUrls, optAndAnswers, c);
      }
    }, $completion);
  }

  @Override
  public Object putQuestion(final ExamTableData question,
      final Continuation<? super Unit> $completion) {
    // The true flag marks the callable as transactional for Room's executor. The explicit begin,
    // mark-success and end calls make the single insert atomic.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the transaction back. The exception then reaches the suspended caller.
        database.beginTransaction();
        try {
          examTableInsertionAdapter.insert(question);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object putQuestions(final List<ExamTableData> questions,
      final Continuation<? super Unit> $completion) {
    // Unlike putNoteQuestions, this does not call the exam-table adapter with the list. It
    // delegates to the interface's default putQuestions inside one transaction, so partial failure
    // leaves no rows written.
    return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> c) {
        return ExamDao.DefaultImpls.putQuestions(ExamDaoImpl.this, questions, c);
      }
    }, $completion);
  }

  @Override
  public Object updateQuestion(final ExamTableData question,
      final Continuation<? super Unit> $completion) {
    // handle returns the number of rows changed, but that count is dropped here. When no row has
    // the given id, the call completes normally and changes nothing.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Binds the entity, including its id as the match key, and executes the update once.
          deletionOrUpdateAdapter.handle(question);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object putQuestion(final ExamTableNoteData noteQuestion,
      final Continuation<? super Unit> $completion) {
    // Overload of putQuestion for note rows. It uses the note adapter, with the same
    // commit-or-rollback shape as the exam-table insert.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          noteInsertionAdapter.insert(noteQuestion);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object putNoteQuestions(final List<ExamTableNoteData> noteQuestions,
      final Continuation<? super Unit> $completion) {
    // Inserts the whole list through the note adapter inside one transaction, so either every
    // element is written or none is. An empty list commits an empty transaction.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          noteInsertionAdapter.insert(noteQuestions);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteQuestionBy(final ExamType type, final ExamAction action, final String id,
      final Continuation<? super Integer> $completion) {
    // Parameters are bound before the transaction begins. That is allowed because binding only
    // touches the acquired statement object and not the database.
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = sharedStatement.acquire();
        int _argIndex = 1;
        // Each null argument binds SQL NULL rather than being skipped, so the placeholder count
        // stays at three.
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, __ExamType_stringToString(type));
        }
        _argIndex = 2;
        if (action == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, __ExamAction_stringToString(action));
        }
        _argIndex = 3;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        database.beginTransaction();
        try {
          // executeUpdateDelete returns the number of deleted rows. For example, the result is 0
          // when nothing matches, and this is not an error.
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction runs before release, so the statement is returned to the shared pool
          // only after its work has been committed or rolled back. Releasing it is what lets the
          // next deleteQuestionBy acquire it.
          database.endTransaction();
          sharedStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object exists(final ExamType type, final ExamAction action, final String question,
      final Continuation<? super Long> $completion) {
    // The result of this first call is not kept.
    StringCipher.encrypt("");
    final String _sql = StringCipher.encrypt("");
    // Acquires a pooled query sized for three arguments. The count must equal the number of bound
    // parameters, and the query must be released exactly once, which the finally block in the
    // callable does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __ExamType_stringToString(type));
    }
    _argIndex = 2;
    if (action == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __ExamAction_stringToString(action));
    }
    _argIndex = 3;
    if (question == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, question);
    }
    // The signal lets a cancelled coroutine abort the read instead of letting it run to
    // completion.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside a transaction. The bound statement is captured by the
    // callable and used on Room's query thread.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Long _result;
          // The result is the first column of the first row only. It is null both when the query
          // returns no rows and when that column is SQL NULL, so callers cannot tell the two apart
          // and must handle null rather than expect 0.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released back to the pool. The captured
          // _statement must not be touched after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads all exam-table rows for one type, binding null as SQL NULL. Parameters are bound eagerly
  // here, and the query itself runs later on Room's executor.
  @Override
  public Object getExamQuestions(final ExamType type,
      final Continuation<? super List<ExamTableData>> $completion) {
    StringCipher.encrypt("");
    final String _sql = StringCipher.encrypt("");
    // One argument slot for the type parameter bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __ExamType_stringToString(type));
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ExamTableData>>() {
      @Override
      public List<ExamTableData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once per query rather than once per row.
          // getColumnIndexOrThrow throws if the result set lacks a column, which makes a missing
          // column fail fast instead of reading wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfOption = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          // Pre-sized to the row count, so no resizing happens while rows are added. An empty
          // result gives an empty list, never null.
          final List<ExamTableData> _result = new ArrayList<ExamTableData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExamTableData _item;
            final long _tmpId;
            // id and createdAt are read as primitive longs with no null branch, unlike the string
            // columns that follow.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final ExamType _tmpType;
            // The stored text goes to the converter, which maps null to null. Any text the
            // converter does not recognise throws, which aborts the whole list and not only this
            // row.
            _tmpType = __ExamType_stringToEnumType(_cursor.getString(_cursorIndexOfType));
            final ExamAction _tmpAction;
            _tmpAction = __ExamAction_stringToEnumAction(_cursor.getString(_cursorIndexOfAction));
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            final String _tmpOption;
            if (_cursor.isNull(_cursorIndexOfOption)) {
              _tmpOption = null;
            } else {
              _tmpOption = _cursor.getString(_cursorIndexOfOption);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            // Constructor arguments follow the same nine-column order as the insert binding.
            // Reordering either side silently mixes up fields.
            _item = new ExamTableData(_tmpId,_tmpType,_tmpAction,_tmpQuestion,_tmpAnswer,_tmpOption,_tmpImageUrl,_tmpCreatedAt,_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same row mapping as the single-filter overload, but with a second parameter for the action.
  // The type is always bound at index 1 and the action at index 2.
  @Override
  public Object getExamQuestions(final ExamType type, final ExamAction action,
      final Continuation<? super List<ExamTableData>> $completion) {
    StringCipher.encrypt("");
    final String _sql = StringCipher.encrypt("");
    // Two argument slots, one each for type and action, must match the two binds below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __ExamType_stringToString(type));
    }
    _argIndex = 2;
    if (action == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __ExamAction_stringToString(action));
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ExamTableData>>() {
      @Override
      public List<ExamTableData> call() throws Exception {
        // The same cursor handling as the type-only read applies: index lookup once, then one
        // ExamTableData per row, followed by close and release in the finally block.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfOption = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final List<ExamTableData> _result = new ArrayList<ExamTableData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExamTableData _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final ExamType _tmpType;
            // Type and action text pass through the same converters used when writing, so only
            // values written by this DAO's converters read back without throwing.
            _tmpType = __ExamType_stringToEnumType(_cursor.getString(_cursorIndexOfType));
            final ExamAction _tmpAction;
            _tmpAction = __ExamAction_stringToEnumAction(_cursor.getString(_cursorIndexOfAction));
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            final String _tmpOption;
            if (_cursor.isNull(_cursorIndexOfOption)) {
              _tmpOption = null;
            } else {
              _tmpOption = _cursor.getString(_cursorIndexOfOption);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            // Builds each exam-table object from the same nine values, in the same order as the
            // type-only read.
            _item = new ExamTableData(_tmpId,_tmpType,_tmpAction,_tmpQuestion,_tmpAnswer,_tmpOption,_tmpImageUrl,_tmpCreatedAt,_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Note-table counterpart of the type-only getExamQuestions. The cursor mapping is identical,
  // except that it builds ExamTableNoteData objects.
  @Override
  public Object getExamNoteQuestions(final ExamType type,
      final Continuation<? super List<ExamTableNoteData>> $completion) {
    StringCipher.encrypt("");
    final String _sql = StringCipher.encrypt("");
    // One argument slot for the type filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __ExamType_stringToString(type));
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ExamTableNoteData>>() {
      @Override
      public List<ExamTableNoteData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The note query must return the same nine column names as the exam query, since these
          // lookups throw when any of them is absent.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfOption = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          // Returns an empty list, not null, when no note rows match.
          final List<ExamTableNoteData> _result = new ArrayList<ExamTableNoteData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExamTableNoteData _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final ExamType _tmpType;
            // Unknown stored text throws here as well, failing the entire note read.
            _tmpType = __ExamType_stringToEnumType(_cursor.getString(_cursorIndexOfType));
            final ExamAction _tmpAction;
            _tmpAction = __ExamAction_stringToEnumAction(_cursor.getString(_cursorIndexOfAction));
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            final String _tmpOption;
            if (_cursor.isNull(_cursorIndexOfOption)) {
              _tmpOption = null;
            } else {
              _tmpOption = _cursor.getString(_cursorIndexOfOption);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            // Same nine-argument order as the note insert adapter's binding.
            _item = new ExamTableNoteData(_tmpId,_tmpType,_tmpAction,_tmpQuestion,_tmpAnswer,_tmpOption,_tmpImageUrl,_tmpCreatedAt,_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Note-table counterpart of the type-and-action getExamQuestions. It binds the type at index 1
  // and the action at index 2.
  @Override
  public Object getExamNoteQuestions(final ExamType type, final ExamAction action,
      final Continuation<? super List<ExamTableNoteData>> $completion) {
    StringCipher.encrypt("");
    final String _sql = StringCipher.encrypt("");
    // Two argument slots for type and action.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __ExamType_stringToString(type));
    }
    _argIndex = 2;
    if (action == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __ExamAction_stringToString(action));
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ExamTableNoteData>>() {
      @Override
      public List<ExamTableNoteData> call() throws Exception {
        // The read runs outside a transaction. The cursor and pooled query are released in the
        // finally block even if a conversion throws part-way through.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfOption = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringCipher.encrypt(""));
          final List<ExamTableNoteData> _result = new ArrayList<ExamTableNoteData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExamTableNoteData _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final ExamType _tmpType;
            // Both enum columns are converted per row, so one unrecognised row aborts the whole
            // call.
            _tmpType = __ExamType_stringToEnumType(_cursor.getString(_cursorIndexOfType));
            final ExamAction _tmpAction;
            _tmpAction = __ExamAction_stringToEnumAction(_cursor.getString(_cursorIndexOfAction));
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            final String _tmpOption;
            if (_cursor.isNull(_cursorIndexOfOption)) {
              _tmpOption = null;
            } else {
              _tmpOption = _cursor.getString(_cursorIndexOfOption);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            // Builds the note object from the same nine values in column order.
            _item = new ExamTableNoteData(_tmpId,_tmpType,_tmpAction,_tmpQuestion,_tmpAnswer,_tmpOption,_tmpImageUrl,_tmpCreatedAt,_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Converts an action to its stored text for binding, and passes null straight through as null,
  // which the callers never reach because they check for null first. The four listed constants are
  // the only ones that can be written. A constant added to ExamAction but not listed here reaches
  // the default branch and throws, and __ExamAction_stringToEnumAction must gain a matching case
  // so the value can be read back.
  private String __ExamAction_stringToString(final ExamAction _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case Answer: {
          return StringCipher.encrypt("");
        }
        case Note: {
          return StringCipher.encrypt("");
        }
        case Star: {
          return StringCipher.encrypt("");
        }
        case Wrong: {
          return StringCipher.encrypt("");
        }
        default: {
          // The message is the cipher-produced prefix followed by the enum value's toString.
          throw new IllegalArgumentException(StringCipher.encrypt("") + _value);
        }
      }
    }
  }

  // Converts stored text back to an ExamAction, returning null for null input. It accepts only
  // text that equals one of the four strings produced for writing.
  private ExamAction __ExamAction_stringToEnumAction(final String _value) {
    if (_value == null) {
      return null;
    } else {
      // stored names are matched by hash first, then by equality
      switch (_value.hashCode()) {
        // Each case first matches the hash and then confirms the match with equals, so two
        // different strings with the same hash still do not match.
        case 2434066: {
          if (_value.equals(StringCipher.encrypt(""))) {
            return ExamAction.Note;
          }
          break;
        }
        case 2587250: {
          if (_value.equals(StringCipher.encrypt(""))) {
            return ExamAction.Star;
          }
          break;
        }
        case 83852685: {
          if (_value.equals(StringCipher.encrypt(""))) {
            return ExamAction.Wrong;
          }
          break;
        }
        case 1966025694: {
          if (_value.equals(StringCipher.encrypt(""))) {
            return ExamAction.Answer;
          }
          break;
        }
        default: {
          break;
        }
      }
      // This is reached when no hash case matched, or when a hash matched but equals failed.
      // Either way, the unknown text is reported in the exception message.
      throw new IllegalArgumentException(StringCipher.encrypt("") + _value);
    }
  }

  // Converts each of the ten listed ExamType constants to its stored text. Null passes through,
  // and an unlisted constant throws, so every new ExamType must be added both here and in the
  // reverse converter.
  private String __ExamType_stringToString(final ExamType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case None: {
          return StringCipher.encrypt("");
        }
        case Computer: {
          return StringCipher.encrypt("");
        }
        case Teacher: {
          return StringCipher.encrypt("");
        }
        case SpringCloud: {
          return StringCipher.encrypt("");
        }
        case StepMusic: {
          return StringCipher.encrypt("");
        }
        case GoldTopEXM1: {
          return StringCipher.encrypt("");
        }
        case GoldTopEXM4: {
          return StringCipher.encrypt("");
        }
        case TIKU1: {
          return StringCipher.encrypt("");
        }
        case TIKU2: {
          return StringCipher.encrypt("");
        }
        case TIKU3: {
          return StringCipher.encrypt("");
        }
        default: {
          // Only reachable for an ExamType constant missing from the cases above.
          throw new IllegalArgumentException(StringCipher.encrypt("") + _value);
        }
      }
    }
  }

  // Reverse of the writing converter for ExamType. It returns null for null input and throws for
  // any text that is not one of the ten written forms.
  private ExamType __ExamType_stringToEnumType(final String _value) {
    if (_value == null) {
      return null;
    } else {
      // stored names are matched by hash first, then by equality
      switch (_value.hashCode()) {
        // As with actions, a hash case only selects a candidate, and equals decides. The hash
        // constants must be kept in step with the strings they guard, or valid rows would fail to
        // read.
        case -962562407: {
          if (_value.equals(StringCipher.encrypt(""))) {
            return ExamType.StepMusic;
          }
          break;
        }
        case -534518981: {
          if (_value.equals(StringCipher.encrypt(""))) {
            return ExamType.Computer;
          }
          break;
        }
        case 2433880: {
          if (_value.equals(StringCipher.encrypt(""))) {
            return ExamType.None;
          }
          break;
        }
        case 79825266: {
          if (_value.equals(StringCipher.encrypt(""))) {
            return ExamType.TIKU1;
          }
          break;
        }
        case 79825267: {
          if (_value.equals(StringCipher.encrypt(""))) {
            return ExamType.TIKU2;
          }
          break;
        }
        case 79825268: {
          if (_value.equals(StringCipher.encrypt(""))) {
            return ExamType.TIKU3;
          }
          break;
        }
        case 225076162: {
          if (_value.equals(StringCipher.encrypt(""))) {
            return ExamType.Teacher;
          }
          break;
        }
        case 917492744: {
          if (_value.equals(StringCipher.encrypt(""))) {
            return ExamType.SpringCloud;
          }
          break;
        }
        case 2002408364: {
          if (_value.equals(StringCipher.encrypt(""))) {
            return ExamType.GoldTopEXM1;
          }
          break;
        }
        case 2002408367: {
          if (_value.equals(StringCipher.encrypt(""))) {
            return ExamType.GoldTopEXM4;
          }
          break;
        }
        default: {
          break;
        }
      }
      // Any stored type text that is not recognised ends here, and the exception propagates out of
      // the calling read and fails it.
      throw new IllegalArgumentException(StringCipher.encrypt("") + _value);
    }
  }
}
