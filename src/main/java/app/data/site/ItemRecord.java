package app.data.site;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the sites table. type: 1 added by the user, 2 Iran list, 3 other.
 */
@Entity(tableName = "sites")
public class ItemRecord {
  @PrimaryKey(autoGenerate = true)
  public int id;
  public boolean enable;
  public String title;
  public String url;
  public int type;
}
