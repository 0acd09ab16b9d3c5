/*
 * Handles a checkbox toggle on a site row. It copies the checked state into the enable flag of the
 * ItemRecord tagged on the button, saves the record passed at construction through the site DAO,
 * and re-syncs policy only while PrefsStore reports enabled.
 */
package app.listeners;

import android.widget.CompoundButton;

import app.core.PolicyManager;
import app.core.PrefsStore;
import app.data.site.ItemRecord;
import app.data.site.SiteDao;
import ir.norsavia.fg.HamGuard;

public final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ItemRecord item;

    public ItemCheckListener(ItemRecord item) {
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean enabled) {
        ((ItemRecord) compoundButton.getTag()).enable = enabled;
        ((SiteDao) HamGuard.getDatabase().siteDao()).updateSite(item);
        if (PrefsStore.isEnabled()) {
            PolicyManager.getInstance().sync(true);
        }
    }
}
