package app.listeners;

import android.view.View;

import app.core.PolicyManager;
import app.core.PrefsStore;
import app.data.site.ActionSink;
import app.data.site.ItemRecord;
import app.data.site.SiteDao;
import e.v.a.f.FrameworkSQLiteStatement;
import ir.norsavia.fg.HamGuard;

public final class DeleteClickListener implements View.OnClickListener {
    public final SitesFragment holder;

    public DeleteClickListener(SitesFragment holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ItemRecord item = (ItemRecord) view.getTag();
        ActionSink sink = HamGuard.database().siteDao();
        int id = item.id;
        SiteDao dao = (SiteDao) sink;
        FrameworkSQLiteStatement statement = dao.deleteStatement.acquire();
        dao.db.beginTransaction();
        try {
            statement.bindLong(1, id);
            statement.executeUpdateDelete();
            dao.db.setTransactionSuccessful();
        } finally {
            dao.db.endTransaction();
            dao.deleteStatement.release(statement);
        }
        if (PrefsStore.isEnabled()) {
            PolicyManager.getInstance().sync(true);
        }
        holder.refresh();
    }
}
