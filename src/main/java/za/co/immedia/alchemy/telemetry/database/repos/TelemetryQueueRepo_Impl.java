/*
 * Stores, lists and removes queued telemetry payloads in the Room table telemetry_queue, each row
 * holding a JSON string and an integer id. save and delete run one statement each inside their own
 * write transaction on Room's coroutine executor. findAll reads every row without a transaction
 * and rebuilds QueuedTelemetry objects from them. The three methods share only the database handle
 * and the two prepared-statement adapters built once in the constructor.
 */
package za.co.immedia.alchemy.telemetry.database.repos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import za.co.immedia.alchemy.telemetry.database.entities.QueuedTelemetry;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TelemetryQueueRepo_Impl implements TelemetryQueueRepo {
  // Shared by every method; the adapters below are also bound to it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QueuedTelemetry> __insertionAdapterOfQueuedTelemetry;

  private final EntityDeletionOrUpdateAdapter<QueuedTelemetry> __deletionAdapterOfQueuedTelemetry;

  public TelemetryQueueRepo_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Builds the insert statement once, and reuses it for each save.
    this.__insertionAdapterOfQueuedTelemetry = new EntityInsertionAdapter<QueuedTelemetry>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new entity with id 0 is inserted with no id
        // rather than matching a row whose id is 0. A nonzero id goes in as is, and OR REPLACE
        // then overwrites any row that clashes with it on a unique key.
        return "INSERT OR REPLACE INTO `telemetry_queue` (`json`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QueuedTelemetry value) {
        // The JSON column takes a real SQL NULL when the payload is null, instead of a string.
        if (value.getJson() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getJson());
        }
        stmt.bindLong(2, value.getId());
      }
    };
    // Deletes by primary key only; the JSON of the passed entity plays no part.
    this.__deletionAdapterOfQueuedTelemetry = new EntityDeletionOrUpdateAdapter<QueuedTelemetry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `telemetry_queue` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QueuedTelemetry value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  // A suspend function seen from Java: the Object it returns is either Unit or Room's suspension
  // marker, and the continuation receives the result later.
  @Override
  public Object save(final QueuedTelemetry queuedTelemetry,
      Continuation<? super Unit> continuation) {
    // true marks this as a transaction, so Room runs it on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfQueuedTelemetry.insert(queuedTelemetry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes the row whose id equals the entity's id; an id with no matching row deletes nothing
  // and does not fail.
  @Override
  public Object delete(final QueuedTelemetry queuedTelemetry,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfQueuedTelemetry.handle(queuedTelemetry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object findAll(Continuation<? super List<QueuedTelemetry>> continuation) {
    final String _sql = "SELECT * FROM telemetry_queue";
    // No bind arguments, so the statement is acquired with 0 parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets coroutine cancellation abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false because this is a read and needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<QueuedTelemetry>>() {
      @Override
      public List<QueuedTelemetry> call() throws Exception {
        // The cursor must be closed and the statement released on every path, which the finally
        // block below does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order of columns in SELECT * does not matter; a
          // missing column throws.
          final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Presized to the row count; an empty table gives an empty list, not null.
          final List<QueuedTelemetry> _result = new ArrayList<QueuedTelemetry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QueuedTelemetry _item;
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfJson)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfJson);
            }
            // The id is not a constructor argument, so it is set afterwards from the cursor.
            _item = new QueuedTelemetry(_tmpJson);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Hands the pooled query object back so it can be reused; it must not be touched after
          // this.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list, since this repo needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
