package io.github.inflationx.viewpump;

public final class R {
  public static final class id {
    public static final int viewpump_layout_res = 0x7f08009b;
    public static final int viewpump_tag_id = 0x7f08009c;
  }
}
