/*
 * Pager adapter backed by two parallel lists that callers fill directly: fragments supplies each
 * page, and titles supplies the tab label at the same index. The page count comes from fragments
 * alone, so a shorter titles list throws when a missing title is requested.
 */
package app.ui.handlers.v2;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {
  public List<Fragment> fragments = new ArrayList<>();
  public List<String> titles = new ArrayList<>();
  public FragmentTabAdapter(FragmentManager fm, int behavior) {
    super(fm, behavior);
  }

  @Override public int getCount() {
    return fragments.size();
  }

  @Override public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override public CharSequence getPageTitle(int position) {
    return titles.get(position);
  }
}
