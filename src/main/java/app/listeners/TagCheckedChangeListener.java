/*
 * Switch listener for one site row that writes the new checked state into the ItemRecord kept as
 * the button's tag, saves the listener's record through SiteDao and resyncs policy.
 */
package app.listeners;

import android.widget.CompoundButton;

import ir.norsavia.fg.HamGuard;
import app.data.site.ItemRecord;
import app.data.site.SiteDao;
import app.core.PolicyManager;
import app.core.PrefsStore;

public final class TagCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ItemRecord item;

    public TagCheckedChangeListener(ItemRecord itemRecord) {
        this.item = itemRecord;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ItemRecord itemRecord = this.item;
        int i = SitesFragment.DEFAULT_TYPE;
        ((ItemRecord) compoundButton.getTag()).enable = z;
        ((SiteDao) HamGuard.getDatabase().siteDao()).updateSite(itemRecord);
        // Policy is resynced only while the app is enabled; otherwise only the database changes.
        if (PrefsStore.isEnabled()) {
            PolicyManager.getInstance().sync(true);
        }
    }
}
