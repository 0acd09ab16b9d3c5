package ir.norsavia.fg.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.site.ActionSink;

/**
 * The app's Room database; Room.databaseBuilder finds NorsaviaDatabase_Impl by name.
 */
public abstract class NorsaviaDatabase extends RoomDatabase {
  private static NorsaviaDatabase instance;

  public static synchronized NorsaviaDatabase getInstance(Context context) {
    if (instance == null) {
      // The site listeners read and write from the main thread.
      instance = Room.databaseBuilder(context, NorsaviaDatabase.class, "norsavia.db")
          .allowMainThreadQueries().build();
    }
    return instance;
  }

  public abstract ActionSink siteDao();
}
