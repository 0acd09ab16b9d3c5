package androidx.cardview;

public final class R {
  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 0x7f0a02a2;
    public static final int cardview_default_elevation = 0x7f0a02a3;
    public static final int cardview_default_radius = 0x7f0a02a4;
  }
  public static final class style {
    public static final int Base_CardView = 0x7f0d02f3;
    public static final int CardView = 0x7f0d02f2;
    public static final int CardView_Dark = 0x7f0d02f4;
    public static final int CardView_Light = 0x7f0d02f5;
  }
  public static final class color {
    public static final int cardview_dark_background = 0x7f0f0108;
    public static final int cardview_light_background = 0x7f0f0109;
    public static final int cardview_shadow_end_color = 0x7f0f010a;
    public static final int cardview_shadow_start_color = 0x7f0f010b;
  }
  public static final class attr {
    public static final int cardBackgroundColor = 0x7f01035f;
    public static final int cardCornerRadius = 0x7f010360;
    public static final int cardElevation = 0x7f010361;
    public static final int cardMaxElevation = 0x7f010362;
    public static final int cardPreventCornerOverlap = 0x7f010364;
    public static final int cardUseCompatPadding = 0x7f010363;
    public static final int cardViewStyle = 0x7f01035e;
    public static final int contentPadding = 0x7f010365;
    public static final int contentPaddingBottom = 0x7f010369;
    public static final int contentPaddingLeft = 0x7f010366;
    public static final int contentPaddingRight = 0x7f010367;
    public static final int contentPaddingTop = 0x7f010368;
  }
  public static final class styleable {
    public static final int[] CardView = { 0x0101013f, 0x01010140, 0x7f01035f, 0x7f010360, 0x7f010361, 0x7f010362, 0x7f010363, 0x7f010364, 0x7f010365, 0x7f010366, 0x7f010367, 0x7f010368, 0x7f010369 };
    public static final int CardView_android_minHeight = 1;
    public static final int CardView_android_minWidth = 0;
    public static final int CardView_cardBackgroundColor = 2;
    public static final int CardView_cardCornerRadius = 3;
    public static final int CardView_cardElevation = 4;
    public static final int CardView_cardMaxElevation = 5;
    public static final int CardView_cardPreventCornerOverlap = 7;
    public static final int CardView_cardUseCompatPadding = 6;
    public static final int CardView_contentPadding = 8;
    public static final int CardView_contentPaddingBottom = 12;
    public static final int CardView_contentPaddingLeft = 9;
    public static final int CardView_contentPaddingRight = 10;
    public static final int CardView_contentPaddingTop = 11;
  }
}
