/*
 * Reads and writes site records in the sites table of a Room database, one row per ItemRecord with
 * id, enable, title, url and type columns. Writes use statement objects built once in the
 * constructor: an insert adapter, an update adapter and a shared delete statement. Each write runs
 * in its own transaction on __db, committed only if no exception is thrown. Each query acquires a
 * pooled RoomSQLiteQuery and, in a finally block, closes its cursor and releases the query.
 */
package app.data.site;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SiteDao implements ActionSink {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ItemRecord> __insertionAdapterOfItemRecord;

  public final EntityDeletionOrUpdateAdapter<ItemRecord> __updateAdapterOfItemRecord;

  public final SharedSQLiteStatement __preparedStmtOfDeleteSite;

  public SiteDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemRecord = new EntityInsertionAdapter<ItemRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL instead of an id of 0, and OR REPLACE makes a row with a
        // clashing key be replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `sites`(`id`,`enable`,`title`,`url`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemRecord entity) {
        ItemRecord value = (ItemRecord) entity;
        stmt.bindLong(1, value.id);
        final int _tmp;
        // Booleans are stored as 1 or 0; getAllSites() turns any nonzero value back into true.
        _tmp = value.enable ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // A null title or url is bound as SQL NULL rather than passed to bindString.
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.url == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.url);
        }
        stmt.bindLong(5, value.type);
      }
    };
    this.__updateAdapterOfItemRecord = new EntityDeletionOrUpdateAdapter<ItemRecord>(__db) {
      @Override
      public String createQuery() {
        // The row is found by its current id and id is also written, so the key stays the same; OR
        // REPLACE removes any other row that would clash with the new values.
        return "UPDATE OR REPLACE `sites` SET `id` = ?,`enable` = ?,`title` = ?,`url` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemRecord entity) {
        ItemRecord value = (ItemRecord) entity;
        stmt.bindLong(1, value.id);
        final int _tmp;
        _tmp = value.enable ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.url == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.url);
        }
        stmt.bindLong(5, value.type);
        // Parameter 6 is the WHERE key and receives the same id as parameter 1.
        stmt.bindLong(6, value.id);
      }
    };
    this.__preparedStmtOfDeleteSite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from sites where `id` = ?";
        return _query;
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public long insertSite(ItemRecord item) {
    __db.beginTransaction();
    // endTransaction() sits in finally, so it runs whether the write succeeds or throws.
    // setTransactionSuccessful() is reached only on success.
    try {
      final long _result;
      // Returns the rowid of the inserted row, or of the replacing row when OR REPLACE removed a
      // clashing one.
      _result = __insertionAdapterOfItemRecord.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateSite(ItemRecord item) {
    __db.beginTransaction();
    try {
      int _total = 0;
      final int _count;
      // handle() returns the number of rows changed, so the result is 0 when no row has item.id
      // and 1 when one matched.
      _count = __updateAdapterOfItemRecord.handle(item);
      _total += _count;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSite(int id) {
    // The shared statement is acquired before the transaction and released only after
    // endTransaction(), so it can be reused by the next delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSite.acquire();
    __db.beginTransaction();
    try {
      // Deleting an id that has no row changes nothing and raises no error.
      _stmt.bindLong(1, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSite.release(_stmt);
    }
  }

  @Override
  public boolean hasSiteWithUrl(String url) {
    // LIKE rather than = makes the match ignore ASCII case in SQLite, and any % or _ in url acts
    // as a wildcard.
    final String _sql = "select exists(select * from sites where `url` LIKE ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null url binds NULL; LIKE NULL matches no row, so the result is false.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final boolean _result;
      // exists() always yields one row of 0 or 1; the false branch only covers an empty cursor.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ItemRecord> getAllSites() {
    final String _sql = "select * from sites";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Column indexes are looked up once by name before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEnable = _cursor.getColumnIndexOrThrow("enable");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      // The list is sized from the cursor's row count; an empty table returns an empty list, never
      // null.
      final List<ItemRecord> _result = new ArrayList<ItemRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemRecord _item;
        _item = new ItemRecord();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final boolean _tmpEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp != 0;
        _item.enable = _tmpEnable;
        final String _tmpTitle;
        // getString() yields null for a NULL title or url, so those fields may be null.
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.title = _tmpTitle;
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.url = _tmpUrl;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
