/*
 * Shows the stored site records split into three LinearLayouts. onCreateView wires the three
 * section buttons and the add button, then calls refresh. refresh empties the lists and inflates
 * one row per record from SiteDao. Each row's checkbox and delete button carry the ItemRecord as
 * their tag. ConfirmClickListener and DeleteClickListener receive this fragment, whose refresh
 * redraws the lists.
 */
package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.EditDialogBase;
import app.binding.SiteItemBindingBase;
import app.binding.SitesBindingBase;
import app.data.site.ItemRecord;
import app.data.site.SiteDao;
import com.afollestad.materialdialogs.MaterialDialog;
import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.R;

/**
 * Allowed-sites tab: the stored sites under their group (type 1 user, 2 Iran, 3 other), and the
 * add-site dialog.
 */
public class SitesFragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_TYPE = 0;

    public SitesBindingBase binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_net_sites, container, false);
        binding.userSitesButton.setOnClickListener(new ToggleSectionClickListener(this));
        binding.iranSitesButton.setOnClickListener(new ExpandClickListener(this));
        binding.otherSitesButton.setOnClickListener(new ArrowToggleListener(this));
        binding.addSiteButton.setOnClickListener(this);
        // Called before the view is returned, so the lists are filled on first display.
        refresh();
        return binding.getRoot();
    }

    /** Opens the add-site dialog. */
    @Override
    public void onClick(View view) {
        EditDialogBase details = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_add_site, null, false);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(requireContext());
        builder.customView(details.getRoot(), true);
        builder.mediumFont = HamGuard.getMediumTypeface();
        builder.regularFont = HamGuard.getRegularTypeface();
        MaterialDialog dialog = new MaterialDialog(builder);
        // The binding and the dialog go to ConfirmClickListener so it can read the fields and
        // close the dialog.
        details.okButton.setOnClickListener(new ConfirmClickListener(this, details, dialog));
        details.cancelButton.setOnClickListener(new DismissClickListener(dialog));
        dialog.show();
    }

    /** Redraws the three group lists from the sites table. */
    public void refresh() {
        // The lists are emptied first, because otherwise every refresh would append a second copy
        // of each row.
        binding.userSitesList.removeAllViews();
        binding.iranSitesList.removeAllViews();
        binding.otherSitesList.removeAllViews();
        // The sites are read directly on the calling thread, which is the UI thread during
        // onCreateView.
        for (ItemRecord item : ((SiteDao) HamGuard.getDatabase().siteDao()).getAllSites()) {
            // Any type other than 1 or 2, such as 0 or 3, falls into the other list. For example,
            // type 2 goes to iranSitesList.
            LinearLayout list = item.type == 1 ? binding.userSitesList
                    : item.type == 2 ? binding.iranSitesList : binding.otherSitesList;
            // attachToRoot true adds the row to the chosen list directly, so no addView call is
            // needed.
            SiteItemBindingBase row = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_site_item, list, true);
            row.itemNameText.setText(item.title);
            row.urlText.setText(item.url);
            row.enableCheckBox.setChecked(item.enable);
            row.enableCheckBox.setTag(item);
            row.enableCheckBox.setOnCheckedChangeListener(new TagCheckedChangeListener(item));
            // DeleteClickListener receives only the fragment, so it gets the record from this tag.
            row.deleteButton.setTag(item);
            row.deleteButton.setOnClickListener(new DeleteClickListener(this));
        }
    }
}
