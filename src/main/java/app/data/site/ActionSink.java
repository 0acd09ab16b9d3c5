package app.data.site;

import java.util.List;

/**
 * Access to the sites table; SiteDao implements it over the database.
 */
public interface ActionSink {
  long insertSite(ItemRecord item);

  int updateSite(ItemRecord item);

  boolean hasSiteWithUrl(String url);

  List<ItemRecord> getAllSites();

  void deleteSite(int id);
}
