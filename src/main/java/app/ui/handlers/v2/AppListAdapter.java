package app.ui.handlers.v2;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DecodeFormat;

import f.c.a.g_2;
import f.c.a.h_2;
import f.c.a.l.q.j_2;
import f.c.a.l.s.c.l_2;
import f.c.a.l.s.g.i_2;
import f.c.a.p.d_2;

import app.binding.AppItemBase;
import app.update.AppEntry;

import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.R;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends RecyclerView.e_2 {
  public static class AppViewHolder extends RecyclerView.a0 {
    public AppItemBase binding;

    public AppViewHolder(final AppItemBase binding_) {
      super(binding_.c);
      binding = binding_;
    }
  }

  public interface ItemCheckListener {
    void onItemChecked(int itemIndex, boolean isChecked);
  }

  @Override
  public RecyclerView.a0 e(ViewGroup parent, int ignored_viewType) {
    final var layoutInflater = LayoutInflater.from(parent.getContext());

    final var binding = (AppItemBase) ViewDataBinding.e(
        layoutInflater, R.layout.adapter_list_apps, parent, false, null);
    return new AppViewHolder(binding);
  }

  public List<AppEntry> apps = new ArrayList<>();

  public ItemCheckListener listener = null;

  public boolean preferEnabled;

  public AppListAdapter(Boolean showHide) {

    preferEnabled = showHide;
  }

  public AppEntry getApp(int i) {

    if (i < 0 || i >= apps.size()) return null;
    return apps.get(i);
  }

  // Invoked by layout manager to replace the contents
  @Override
  public void d(RecyclerView.a0 holder, int position) {
    AppViewHolder vh = (AppViewHolder) holder;
    AppEntry entry = apps.get(position);

    PackageInfo info = HamGuard.getManager().getPackageInfoOrNull(entry.packageName, 9856);
    Uri uri = info == null
        ? null
        : Uri.parse("android.resource://"
                + info.packageName
                + "/"
                + info.applicationInfo.icon);

    vh.binding.nameText.setText(entry.label);

    if (entry.icon > 0 && uri != null) {
      try {
        h_2 requestManager = f.c.a.c.d(vh.b.getContext());
        f.c.a.p.a options = new d_2();
        ((g_2) requestManager.i(((d_2) options
                                        .q(l_2.f_4, DecodeFormat.PREFER_RGB_565)
                                        .q(i_2.a, DecodeFormat.PREFER_RGB_565))
                                        .g(R.drawable.android))
                                .n(uri)
                                .e(j_2.c))
            .B(vh.binding.iconView);
      } catch (Exception ignored) {
      }
    } else {
      vh.binding.iconView.setImageResource(R.drawable.android);
    }

    vh.binding.stateSwitch.setOnCheckedChangeListener(null);
    if (preferEnabled) {
      vh.binding.stateSwitch.setChecked(entry.visible);
    } else {
      vh.binding.stateSwitch.setChecked(entry.enabled);
    }

    vh.binding.stateSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, position));
  }

  @Override
  public int a() {
    return apps.size();
  }

  @Override
  public long b(int position) {
    return apps.get(position).packageName.hashCode();
  }
}
