/*
 * Saves, deletes and reads downloads in the SQLite table offline_content through Room. save writes
 * every field of an OfflineContent, delete removes the row whose id matches, and findAll turns
 * every row back into a new OfflineContent. All three are suspending calls passed to
 * CoroutinesRoom.execute. The insert and delete statements come from two adapters built once in
 * the constructor and shared by every call. The column order in the insert SQL, the bind positions
 * and the column names read in findAll must stay in step.
 */
package za.co.immedia.alchemy.dlc.database.repos;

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

import za.co.immedia.alchemy.dlc.database.entities.OfflineContent;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineContentRepo_Impl implements OfflineContentRepo {
  // Every statement below runs against this database, and save and delete begin and end their
  // transactions on it directly.
  private final RoomDatabase __db;

  // Supplies and binds the INSERT OR REPLACE statement used by save; built once and reused for
  // each save.
  private final EntityInsertionAdapter<OfflineContent> __insertionAdapterOfOfflineContent;

  // Supplies and binds the DELETE statement used by delete; it reads only the id of the entity it
  // is given.
  private final EntityDeletionOrUpdateAdapter<OfflineContent> __deletionAdapterOfOfflineContent;

  // Both adapters are set up here against the same database, so save and delete work on the same
  // connection and transaction state.
  public OfflineContentRepo_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineContent = new EntityInsertionAdapter<OfflineContent>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if a row already holds the same key, saving overwrites it instead
        // of failing, so saving a download again updates it. The eighteen names, in this order,
        // set bind positions 1 to 18 below.
        return "INSERT OR REPLACE INTO `offline_content` (`id`,`contentId`,`feedId`,`title`,`description`,`author`,`path`,`image`,`length`,`type`,`mixType`,`datePublished`,`jsonModel`,`isFeatured`,`isPremium`,`isSponsored`,`thumbnail`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineContent value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getContentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContentId());
        }
        if (value.getFeedId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFeedId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAuthor());
        }
        if (value.getPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPath());
        }
        if (value.getImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage());
        }
        // length is an Integer that may be null; when it has a value it is widened to a long for
        // binding.
        if (value.getLength() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getLength());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
        if (value.getMixType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMixType());
        }
        if (value.getDatePublished() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDatePublished());
        }
        if (value.getJsonModel() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getJsonModel());
        }
        // SQLite has no boolean type, so the three flags are stored as 1 for true and 0 for false;
        // findAll reads any nonzero value back as true.
        final int _tmp_14 = value.isFeatured() ? 1 : 0;
        stmt.bindLong(14, _tmp_14);
        final int _tmp_15 = value.isPremium() ? 1 : 0;
        stmt.bindLong(15, _tmp_15);
        final int _tmp_16 = value.isSponsored() ? 1 : 0;
        stmt.bindLong(16, _tmp_16);
        if (value.getThumbnail() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getThumbnail());
        }
        // timestamp is a primitive long, so it is always bound and never stored as NULL.
        stmt.bindLong(18, value.getTimestamp());
      }
    };
    this.__deletionAdapterOfOfflineContent = new EntityDeletionOrUpdateAdapter<OfflineContent>(__db) {
      @Override
      public String createQuery() {
        // The match is on id alone, so every other field of the given entity plays no part.
        return "DELETE FROM `offline_content` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineContent value) {
        // If id is null, NULL is bound; in SQL the test id = NULL is never true, so no row is
        // deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public Object save(final OfflineContent content, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction opens before the insert and ends in finally; if insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOfflineContent.insert(content);
          __db.setTransactionSuccessful();
          // save returns nothing, so Unit is the value handed back to the suspended caller.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final OfflineContent content, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity's id into the DELETE; if no row matches, nothing is deleted
          // and no error is raised.
          __deletionAdapterOfOfflineContent.handle(content);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Reads every row in no set order, because the query has no ORDER BY; OfflineContentDbCache
  // sorts by timestamp itself when it filters by feed.
  @Override
  public Object findAll(final Continuation<? super List<OfflineContent>> continuation) {
    final String _sql = "SELECT * FROM offline_content";
    // The query has no placeholders, so it is acquired with zero arguments; it comes from Room's
    // pool and must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine cancel the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a plain read rather than transactional work.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OfflineContent>>() {
      @Override
      public List<OfflineContent> call() throws Exception {
        // The cursor is used directly, without copying the rows into memory first, so it must be
        // closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow
          // throws if the table lacks any of these columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfFeedId = CursorUtil.getColumnIndexOrThrow(_cursor, "feedId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMixType = CursorUtil.getColumnIndexOrThrow(_cursor, "mixType");
          final int _cursorIndexOfDatePublished = CursorUtil.getColumnIndexOrThrow(_cursor, "datePublished");
          final int _cursorIndexOfJsonModel = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonModel");
          final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "isFeatured");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
          final int _cursorIndexOfIsSponsored = CursorUtil.getColumnIndexOrThrow(_cursor, "isSponsored");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // Sized by the row count so the list does not need to grow while it fills.
          final List<OfflineContent> _result = new ArrayList<OfflineContent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflineContent _item;
            // Each row becomes a new OfflineContent filled through setters; a nullable column that
            // holds NULL sets the field to null rather than to a default.
            _item = new OfflineContent();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
            }
            _item.setContentId(_tmpContentId);
            final String _tmpFeedId;
            if (_cursor.isNull(_cursorIndexOfFeedId)) {
              _tmpFeedId = null;
            } else {
              _tmpFeedId = _cursor.getString(_cursorIndexOfFeedId);
            }
            _item.setFeedId(_tmpFeedId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            _item.setAuthor(_tmpAuthor);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _item.setPath(_tmpPath);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item.setImage(_tmpImage);
            final Integer _tmpLength;
            // length is read with getInt into an Integer, which keeps a NULL column distinct from
            // 0.
            if (_cursor.isNull(_cursorIndexOfLength)) {
              _tmpLength = null;
            } else {
              _tmpLength = _cursor.getInt(_cursorIndexOfLength);
            }
            _item.setLength(_tmpLength);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpMixType;
            if (_cursor.isNull(_cursorIndexOfMixType)) {
              _tmpMixType = null;
            } else {
              _tmpMixType = _cursor.getString(_cursorIndexOfMixType);
            }
            _item.setMixType(_tmpMixType);
            final String _tmpDatePublished;
            if (_cursor.isNull(_cursorIndexOfDatePublished)) {
              _tmpDatePublished = null;
            } else {
              _tmpDatePublished = _cursor.getString(_cursorIndexOfDatePublished);
            }
            _item.setDatePublished(_tmpDatePublished);
            final String _tmpJsonModel;
            if (_cursor.isNull(_cursorIndexOfJsonModel)) {
              _tmpJsonModel = null;
            } else {
              _tmpJsonModel = _cursor.getString(_cursorIndexOfJsonModel);
            }
            _item.setJsonModel(_tmpJsonModel);
            final boolean _tmpIsFeatured;
            final int _tmp_isFeatured;
            _tmp_isFeatured = _cursor.getInt(_cursorIndexOfIsFeatured);
            // Any nonzero stored value reads as true, matching the 1 or 0 that save writes.
            _tmpIsFeatured = _tmp_isFeatured != 0;
            _item.setFeatured(_tmpIsFeatured);
            final boolean _tmpIsPremium;
            final int _tmp_isPremium;
            _tmp_isPremium = _cursor.getInt(_cursorIndexOfIsPremium);
            _tmpIsPremium = _tmp_isPremium != 0;
            _item.setPremium(_tmpIsPremium);
            final boolean _tmpIsSponsored;
            final int _tmp_isSponsored;
            _tmp_isSponsored = _cursor.getInt(_cursorIndexOfIsSponsored);
            _tmpIsSponsored = _tmp_isSponsored != 0;
            _item.setSponsored(_tmpIsSponsored);
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            _item.setThumbnail(_tmpThumbnail);
            final long _tmpTimestamp;
            // timestamp is read as a long with no null check, because save always binds a value
            // for it.
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement returned to Room's pool even if a column lookup
          // or read throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list, so this repo needs no type converters; every field maps to a text,
  // integer or 0/1 column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
