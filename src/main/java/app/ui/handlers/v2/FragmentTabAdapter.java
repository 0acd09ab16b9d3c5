package app.ui.handlers.v2;

import androidx.fragment.app.Fragment;

import e.m.b.q;
import e.m.b.x;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends x {
  public List<Fragment> fragments = new ArrayList<>();
  public List<String> titles = new ArrayList<>();
  public FragmentTabAdapter(q fm, int behavior) {
    super(fm, behavior);
  }

  @Override public int c() {
    return fragments.size();
  }
}
