/*
 * Shows each app with a network switch whose state lives in boolean preferences. onCreateView
 * wires this fragment in as the adapter's check listener and starts a spinner. It then runs
 * AppsSyncSupplier on HamGuard's executor. When that finishes, each app's stored flag is copied
 * into AppEntry.visible before the list is given to the adapter. onItemChecked later writes one
 * row's flag back under the same key.
 */
package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.AppListBindingBase;
import app.core.PrefsStore;
import app.ui.handlers.v2.AppListAdapter;
import app.update.AppEntry;
import eu.faircode.netguard.ServiceSinkhole;
import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.R;

/**
 * Allowed-apps tab: the launchable apps, each with a switch for network access. The switch state
 * is stored per package and, with protection on, the VPN reloads its rules.
 */
public class NetAppsFragment extends Fragment implements AppListAdapter.ItemCheckListener {
    public AppListBindingBase binding;
    public AppListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_net_apps, container, false);
        adapter = new AppListAdapter(true);
        adapter.listener = this;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        binding.loadingView.start();
        // whenComplete runs whether the supplier returned or threw. The spinner is therefore
        // stopped in both cases, but the list is filled only when apps is non-null.
        HamGuard.getExecutor().supplyAsync(new AppsSyncSupplier(HamGuard.getContext())).whenComplete((apps, thrown) -> {
            if (apps != null) {
                for (AppEntry app : apps) {
                    // A package with no stored key reads as false, so it starts switched off.
                    app.visible = PrefsStore.getBooleanPref(networkKey(app.packageName), false);
                }
                adapter.apps = apps;
                adapter.notifyDataSetChanged();
            }
            binding.loadingView.stop();
            binding.loadingView.setVisibility(View.GONE);
        });
        return binding.getRoot();
    }

    /**
     * Builds the preference key shared by loading and checking, e.g. com.example.app gives
     * net_com.example.app.
     */
    public static String networkKey(String pkg) {
        return "net_" + pkg;
    }

    @Override
    public void onItemChecked(int position, boolean isChecked) {
        AppEntry app = adapter.getApp(position);
        app.visible = isChecked;
        PrefsStore.setBooleanPref(networkKey(app.packageName), isChecked);
        // With protection off, only the preference changes and no reload is asked for.
        if (PrefsStore.isEnabled()) {
            ServiceSinkhole.reload("allowed apps changed", HamGuard.getContext(), false);
        }
    }
}
