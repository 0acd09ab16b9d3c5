/*
 * Resolves inflated data-binding views to their binding classes. LAYOUT_IDS turns each layout
 * resource id into a local index from 1 to 21. LAYOUT_NAMES, read at that index minus one, gives
 * the layout name from which the expected root tag "layout/<name>_0" is built. getLayoutId runs
 * this mapping backwards from a tag, while getDataBinder runs it forwards: it checks the view's
 * tag and builds the matching binding. collectDependencies returns the androidx base adapters
 * mapper as this mapper's one dependency.
 */
package ir.norsavia.fg;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AboutBinding;
import app.binding.AppItemBinding;
import app.binding.AppListBinding;
import app.binding.ChangePassBinding;
import app.binding.EditDialogBinding;
import app.binding.HeaderBinding;
import app.binding.LoginBinding;
import app.binding.MainBinding;
import app.binding.MainTabsBinding;
import app.binding.PassCodeLoginBinding;
import app.binding.PassCodeSettingsBinding;
import app.binding.PasswordBindingImpl;
import app.binding.RegisterBinding;
import app.binding.RemovableItemBinding;
import app.binding.SettingsBinding;
import app.binding.SiteEnableBindingImpl;
import app.binding.SiteItemBinding;
import app.binding.SitesBinding;
import app.binding.SplashBinding;
import app.binding.VerifyBinding;
import app.binding.WebBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
	// Maps each layout resource to the index used to pick its binding class
	public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(21);

	static {
		// Indexes must stay 1 to 21 with no gaps and in the order of LAYOUT_NAMES, because
		// getLayoutId reads LAYOUT_NAMES[index - 1] and getDataBinder switches on the index; 0
		// cannot be used, since it is what SparseIntArray returns for a missing key.
		LAYOUT_IDS.put(R.layout.activity_about, 1);
		LAYOUT_IDS.put(R.layout.activity_applications, 2);
		LAYOUT_IDS.put(R.layout.activity_help, 3);
		LAYOUT_IDS.put(R.layout.activity_home, 4);
		LAYOUT_IDS.put(R.layout.activity_login, 5);
		LAYOUT_IDS.put(R.layout.activity_networks, 6);
		LAYOUT_IDS.put(R.layout.activity_passcode, 7);
		LAYOUT_IDS.put(R.layout.activity_permission, 8);
		LAYOUT_IDS.put(R.layout.activity_register, 9);
		LAYOUT_IDS.put(R.layout.activity_settings, 10);
		LAYOUT_IDS.put(R.layout.activity_splash, 11);
		LAYOUT_IDS.put(R.layout.activity_time_lock, 12);
		LAYOUT_IDS.put(R.layout.activity_timing, 13);
		LAYOUT_IDS.put(R.layout.activity_verification, 14);
		LAYOUT_IDS.put(R.layout.adapter_list_apps, 15);
		LAYOUT_IDS.put(R.layout.adapter_sites, 16);
		LAYOUT_IDS.put(R.layout.dialog_add_site, 17);
		LAYOUT_IDS.put(R.layout.dialog_passcode, 18);
		LAYOUT_IDS.put(R.layout.fragment_net_apps, 19);
		LAYOUT_IDS.put(R.layout.fragment_net_sites, 20);
		LAYOUT_IDS.put(R.layout.view_site_item, 21);
	}

	// Layout names by the index LAYOUT_IDS gives them, for the "layout/<name>_0" root tags
	private static final String[] LAYOUT_NAMES = {"activity_about", "activity_applications", "activity_help",
			"activity_home", "activity_login", "activity_networks", "activity_passcode", "activity_permission",
			"activity_register", "activity_settings", "activity_splash", "activity_time_lock", "activity_timing",
			"activity_verification", "adapter_list_apps", "adapter_sites", "dialog_add_site", "dialog_passcode",
			"fragment_net_apps", "fragment_net_sites", "view_site_item"};

	/**
	 * Builds the candidate tag for every table entry and compares it with the given one.
	 */
	@Override
	public int getLayoutId(String tag) {
		// Linear scan over all entries; for example, activity_about has index 1, LAYOUT_NAMES[0]
		// is "activity_about", so the tag "layout/activity_about_0" returns
		// R.layout.activity_about.
		for(int i = 0; i < LAYOUT_IDS.size(); i++) {
			if(("layout/" + LAYOUT_NAMES[LAYOUT_IDS.valueAt(i) - 1] + "_0").equals(tag)) {
				return LAYOUT_IDS.keyAt(i);
			}
		}
		// A tag that matches no listed layout, including a null tag (equals(null) is false),
		// yields 0, meaning the layout is not handled by this mapper.
		return 0;
	}

	// No layout declares variables, so the only BR id is _all (0).
	@Override
	public String convertBrIdToString(int brId) {
		return brId == 0 ? "_all" : null;
	}

	@Override
	public List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(1);
		// The list holds exactly one mapper, built fresh on each call.
		mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return mappers;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
		// SparseIntArray.get returns 0 for a layout id not in the table, so layouts not listed
		// here skip the tag checks and fall through to null.
		int localizedLayoutId = LAYOUT_IDS.get(layoutId);
		if(localizedLayoutId > 0) {
			final Object tag = view.getTag();
			// A view from a listed layout must carry its root tag; a missing tag throws instead of
			// returning null.
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			switch(localizedLayoutId) {
				// Each case accepts only the exact tag for its own layout and throws
				// IllegalArgumentException naming the received tag otherwise; for example, index 3
				// needs "layout/activity_help_0" and yields a WebBinding. The binding class built
				// in each case is fixed by this switch and does not follow from the layout's name.
				case  1: {
					if("layout/activity_about_0".equals(tag)) {
						return new AboutBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
				}
				case  2: {
					if("layout/activity_applications_0".equals(tag)) {
						return new SettingsBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_applications is invalid. Received: " + tag);
				}
				case  3: {
					if("layout/activity_help_0".equals(tag)) {
						return new WebBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
				}
				case  4: {
					if("layout/activity_home_0".equals(tag)) {
						return new MainBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
				}
				case  5: {
					if("layout/activity_login_0".equals(tag)) {
						return new LoginBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
				}
				case  6: {
					if("layout/activity_networks_0".equals(tag)) {
						return new MainTabsBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_networks is invalid. Received: " + tag);
				}
				case  7: {
					if("layout/activity_passcode_0".equals(tag)) {
						return new PassCodeLoginBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_passcode is invalid. Received: " + tag);
				}
				case  8: {
					if("layout/activity_permission_0".equals(tag)) {
						return new HeaderBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
				}
				case  9: {
					if("layout/activity_register_0".equals(tag)) {
						return new RegisterBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
				}
				case  10: {
					if("layout/activity_settings_0".equals(tag)) {
						return new PassCodeSettingsBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
				}
				case  11: {
					if("layout/activity_splash_0".equals(tag)) {
						return new SplashBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
				}
				case  12: {
					if("layout/activity_time_lock_0".equals(tag)) {
						return new PasswordBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_time_lock is invalid. Received: " + tag);
				}
				case  13: {
					if("layout/activity_timing_0".equals(tag)) {
						return new SiteEnableBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_timing is invalid. Received: " + tag);
				}
				case  14: {
					if("layout/activity_verification_0".equals(tag)) {
						return new VerifyBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_verification is invalid. Received: " + tag);
				}
				case  15: {
					if("layout/adapter_list_apps_0".equals(tag)) {
						return new AppItemBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for adapter_list_apps is invalid. Received: " + tag);
				}
				case  16: {
					if("layout/adapter_sites_0".equals(tag)) {
						return new RemovableItemBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for adapter_sites is invalid. Received: " + tag);
				}
				case  17: {
					if("layout/dialog_add_site_0".equals(tag)) {
						return new EditDialogBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for dialog_add_site is invalid. Received: " + tag);
				}
				case  18: {
					if("layout/dialog_passcode_0".equals(tag)) {
						return new ChangePassBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for dialog_passcode is invalid. Received: " + tag);
				}
				case  19: {
					if("layout/fragment_net_apps_0".equals(tag)) {
						return new AppListBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_net_apps is invalid. Received: " + tag);
				}
				case  20: {
					if("layout/fragment_net_sites_0".equals(tag)) {
						return new SitesBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_net_sites is invalid. Received: " + tag);
				}
				case  21: {
					if("layout/view_site_item_0".equals(tag)) {
						return new SiteItemBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for view_site_item is invalid. Received: " + tag);
				}
			}
		}
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
		// A null or empty array returns null before any lookup, so views[0] below always exists.
		if(views == null || views.length == 0) {
			return null;
		}
		int localizedLayoutId = LAYOUT_IDS.get(layoutId);
		if(localizedLayoutId > 0) {
			// Only the first view's tag is checked; a missing tag throws for a listed layout, and
			// otherwise every path ends in null, since no case here builds a binding from several
			// views.
			final Object tag = views[0].getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}

		}
		return null;
	}
}
