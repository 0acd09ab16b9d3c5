package io.github.inflationx.calligraphy3;

public final class R {
  public static final class id {
    public static final int calligraphy_tag_id = 0x7f0800fc;
    public static final int viewpump_tag_id = 0x7f08009c;
  }
  public static final class attr {
    public static final int fontPath = 0x7f01036a;
  }
}
