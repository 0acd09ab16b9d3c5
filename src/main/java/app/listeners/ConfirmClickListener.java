/*
 * Handles the confirm button of the add-site dialog. It reads the title and address from the
 * dialog inputs and stores a new enabled site record of type 1, unless that address is already
 * stored. It re-syncs policy when PrefsStore reports enabled, then closes the dialog and refreshes
 * the SitesFragment list.
 */
package app.listeners;

import android.view.View;

import app.binding.EditDialogBase;
import app.core.PolicyManager;
import app.core.PrefsStore;
import app.data.site.ItemRecord;
import app.data.site.SiteDao;
import com.afollestad.materialdialogs.MaterialDialog;
import ir.norsavia.fg.HamGuard;

public final class ConfirmClickListener implements View.OnClickListener {
    public final SitesFragment holder;
    public final EditDialogBase details;
    public final MaterialDialog dialog;

    public ConfirmClickListener(SitesFragment holder, EditDialogBase details, MaterialDialog dialog) {
        this.holder = holder;
        this.details = details;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String title = details.titleInput.getText().toString();
        String address = details.urlInput.getText().toString();
        // An empty address does nothing and leaves the dialog open, while the title may be empty.
        // The address is compared and stored as typed, without trimming, so " a" and "a" count as
        // different sites.
        if (address.length() != 0) {
            // An already stored address only closes the dialog.
            if (((SiteDao) HamGuard.getDatabase().siteDao()).hasSiteWithUrl(address)) {
                dialog.dismiss();
            } else {
                ItemRecord item = new ItemRecord();
                item.enable = true;
                item.title = title;
                item.url = address;
                item.type = 1;
                ((SiteDao) HamGuard.getDatabase().siteDao()).insertSite(item);
                // When PrefsStore reports disabled, the sync is skipped but the record is still
                // inserted.
                if (PrefsStore.isEnabled()) {
                    PolicyManager.getInstance().sync(true);
                }
                dialog.dismiss();
                // Refresh runs after the insert, so the reloaded list already contains the new
                // row.
                holder.refresh();
            }
        }
    }
}
