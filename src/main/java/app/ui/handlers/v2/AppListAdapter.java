/*
 * RecyclerView adapter listing AppEntry rows, each with a label, the package icon loaded through
 * Glide, and a switch. The switch shows the entry's visible flag or its enabled flag, depending on
 * preferEnabled, which is fixed at construction. Switch changes pass through CheckedChangeListener
 * to the optional ItemCheckListener together with the row's position. Callers fill apps and set
 * listener directly.
 */
package app.ui.handlers.v2;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.binding.AppItemBase;
import app.update.AppEntry;

import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.R;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public static class AppViewHolder extends RecyclerView.ViewHolder {
    public AppItemBase binding;

    public AppViewHolder(final AppItemBase binding_) {
      super(binding_.getRoot());
      binding = binding_;
    }
  }

  public interface ItemCheckListener {
    void onItemChecked(int itemIndex, boolean isChecked);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int ignored_viewType) {
    final var layoutInflater = LayoutInflater.from(parent.getContext());

    final var binding = (AppItemBase) DataBindingUtil.inflate(
        layoutInflater, R.layout.adapter_list_apps, parent, false);
    return new AppViewHolder(binding);
  }

  public List<AppEntry> apps = new ArrayList<>();

  public ItemCheckListener listener = null;

  public boolean preferEnabled;

  /**
   * The argument is unboxed, so passing null throws a NullPointerException.
   */
  public AppListAdapter(Boolean showHide) {

    preferEnabled = showHide;
  }

  public AppEntry getApp(int i) {

    // Bounds-checked accessor: a negative index, or one at or past the size, returns null instead
    // of throwing.
    if (i < 0 || i >= apps.size()) return null;
    return apps.get(i);
  }

  // Invoked by layout manager to replace the contents
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    AppViewHolder vh = (AppViewHolder) holder;
    AppEntry entry = apps.get(position);

    // Looked up on every bind; a package that no longer resolves gives null, which leads to the
    // default icon.
    PackageInfo info = HamGuard.getManager().getPackageInfoOrNull(entry.packageName, 9856);
    Uri uri = info == null
        ? null
        : Uri.parse("android.resource://"
                + info.packageName
                + "/"
                + info.applicationInfo.icon);

    vh.binding.nameText.setText(entry.label);

    // Glide is used only when the entry records an icon and the package resolved; exceptions here
    // are swallowed.
    if (entry.icon > 0 && uri != null) {
      try {
        RequestOptions options = new RequestOptions()
            .format(DecodeFormat.PREFER_RGB_565)
            .placeholder(R.drawable.android)
            .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(vh.itemView.getContext()).load(uri).apply(options).into(vh.binding.iconView);
      } catch (Exception ignored) {
      }
    } else {
      vh.binding.iconView.setImageResource(R.drawable.android);
    }

    // Cleared before setChecked so that restoring a recycled row's state does not fire the
    // listener left from its previous position.
    vh.binding.stateSwitch.setOnCheckedChangeListener(null);
    if (preferEnabled) {
      vh.binding.stateSwitch.setChecked(entry.visible);
    } else {
      vh.binding.stateSwitch.setChecked(entry.enabled);
    }

    // Each bind creates a fresh listener that holds this bind's position; a row moved without
    // rebinding would still report its old index.
    vh.binding.stateSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, position));
  }

  @Override
  public int getItemCount() {
    return apps.size();
  }

  @Override
  public long getItemId(int position) {
    // Ids come from the package name's hashCode, so two names with equal hashes share an id.
    return apps.get(position).packageName.hashCode();
  }
}
