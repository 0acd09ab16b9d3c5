/*
 * Supplies the concrete Room database for the single sites table. Room calls createOpenHelper and
 * createInvalidationTracker while building the database. The open helper's delegate creates the
 * schema and stamps the identity hash, and onOpen stores the opened handle and starts invalidation
 * tracking. siteDao lazily creates one SiteDao bound to this database.
 */
package ir.norsavia.fg.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.site.ActionSink;
import app.data.site.SiteDao;

import java.util.HashMap;
import java.util.Set;

/**
 * Written by hand in place of what Room's annotation processor would generate.
 */
public final class NorsaviaDatabase_Impl extends NorsaviaDatabase {
  private static final String HASH = "norsavia-sites-1";
  private ActionSink _siteDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `sites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enable` INTEGER NOT NULL, `title` TEXT, `url` TEXT, `type` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores HASH in row 42 of Room's master table. RoomOpenHelper compares this stored value
        // with the hashes passed below on later opens, so changing HASH for an existing database
        // makes that check fail.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[] {HASH});
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `sites`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Every schema is reported as valid, and no column check runs on open.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, HASH, HASH);
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(callback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only the sites table is watched. The empty maps mean there are no shadow tables and no
    // views.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "sites");
  }

  @Override
  public void clearAllTables() {
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `sites`");
  }

  @Override
  public synchronized ActionSink siteDao() {
    // Synchronized, so concurrent callers share one SiteDao instance.
    if (_siteDao == null) {
      _siteDao = new SiteDao(this);
    }
    return _siteDao;
  }
}
