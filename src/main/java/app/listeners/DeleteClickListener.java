/*
 * Deletes the site whose ItemRecord sits in the clicked view's tag. It then re-syncs policy when
 * PrefsStore reports enabled and refreshes the SitesFragment list.
 */
package app.listeners;

import android.view.View;

import app.core.PolicyManager;
import app.core.PrefsStore;
import app.data.site.ActionSink;
import app.data.site.ItemRecord;
import app.data.site.SiteDao;
import ir.norsavia.fg.HamGuard;

public final class DeleteClickListener implements View.OnClickListener {
    public final SitesFragment holder;

    public DeleteClickListener(SitesFragment holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view must carry its ItemRecord as its tag, and only that record's id is used
        // for the delete.
        ItemRecord item = (ItemRecord) view.getTag();
        ActionSink sink = HamGuard.getDatabase().siteDao();
        int id = item.id;
        SiteDao dao = (SiteDao) sink;
        dao.deleteSite(id);
        if (PrefsStore.isEnabled()) {
            PolicyManager.getInstance().sync(true);
        }
        holder.refresh();
    }
}
