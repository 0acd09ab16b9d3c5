package androidx.core;

public final class R {
  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 0x7f0b003f;
  }
  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 0x7f0a0290;
    public static final int compat_button_inset_vertical_material = 0x7f0a0291;
    public static final int compat_button_padding_horizontal_material = 0x7f0a0292;
    public static final int compat_button_padding_vertical_material = 0x7f0a0293;
    public static final int compat_control_corner_material = 0x7f0a0294;
    public static final int compat_notification_large_icon_max_height = 0x7f0a0295;
    public static final int compat_notification_large_icon_max_width = 0x7f0a0296;
    public static final int notification_action_icon_size = 0x7f0a0297;
    public static final int notification_action_text_size = 0x7f0a0298;
    public static final int notification_big_circle_margin = 0x7f0a0299;
    public static final int notification_content_margin_start = 0x7f0a028d;
    public static final int notification_large_icon_height = 0x7f0a029a;
    public static final int notification_large_icon_width = 0x7f0a029b;
    public static final int notification_main_column_padding_top = 0x7f0a028e;
    public static final int notification_media_narrow_margin = 0x7f0a028f;
    public static final int notification_right_icon_size = 0x7f0a029c;
    public static final int notification_right_side_padding_top = 0x7f0a028c;
    public static final int notification_small_icon_background_padding = 0x7f0a029d;
    public static final int notification_small_icon_size_as_large = 0x7f0a029e;
    public static final int notification_subtext_size = 0x7f0a029f;
    public static final int notification_top_pad = 0x7f0a02a0;
    public static final int notification_top_pad_large_text = 0x7f0a02a1;
  }
  public static final class drawable {
    public static final int notification_action_background = 0x7f0200a4;
    public static final int notification_bg = 0x7f0200a5;
    public static final int notification_bg_low = 0x7f0200a6;
    public static final int notification_bg_low_normal = 0x7f0200a7;
    public static final int notification_bg_low_pressed = 0x7f0200a8;
    public static final int notification_bg_normal = 0x7f0200a9;
    public static final int notification_bg_normal_pressed = 0x7f0200aa;
    public static final int notification_icon_background = 0x7f0200ab;
    public static final int notification_template_icon_bg = 0x7f0200b3;
    public static final int notification_template_icon_low_bg = 0x7f0200b4;
    public static final int notification_tile_bg = 0x7f0200ac;
    public static final int notify_panel_notification_icon_bg = 0x7f0200ad;
  }
  public static final class style {
    public static final int TextAppearance_Compat_Notification = 0x7f0d02ea;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f0d02eb;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0d02f0;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f0d02ec;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f0d02ed;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f0d02ee;
    public static final int Widget_Compat_NotificationActionText = 0x7f0d02ef;
  }
  public static final class color {
    public static final int androidx_core_ripple_material_light = 0x7f0f0105;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f0f0106;
    public static final int notification_action_color_filter = 0x7f0f0104;
    public static final int notification_icon_bg_color = 0x7f0f0107;
  }
  public static final class id {
    public static final int accessibility_action_clickable_span = 0x7f0800c9;
    public static final int accessibility_custom_action_0 = 0x7f0800ca;
    public static final int accessibility_custom_action_1 = 0x7f0800cb;
    public static final int accessibility_custom_action_10 = 0x7f0800cc;
    public static final int accessibility_custom_action_11 = 0x7f0800cd;
    public static final int accessibility_custom_action_12 = 0x7f0800ce;
    public static final int accessibility_custom_action_13 = 0x7f0800cf;
    public static final int accessibility_custom_action_14 = 0x7f0800d0;
    public static final int accessibility_custom_action_15 = 0x7f0800d1;
    public static final int accessibility_custom_action_16 = 0x7f0800d2;
    public static final int accessibility_custom_action_17 = 0x7f0800d3;
    public static final int accessibility_custom_action_18 = 0x7f0800d4;
    public static final int accessibility_custom_action_19 = 0x7f0800d5;
    public static final int accessibility_custom_action_2 = 0x7f0800d6;
    public static final int accessibility_custom_action_20 = 0x7f0800d7;
    public static final int accessibility_custom_action_21 = 0x7f0800d8;
    public static final int accessibility_custom_action_22 = 0x7f0800d9;
    public static final int accessibility_custom_action_23 = 0x7f0800da;
    public static final int accessibility_custom_action_24 = 0x7f0800db;
    public static final int accessibility_custom_action_25 = 0x7f0800dc;
    public static final int accessibility_custom_action_26 = 0x7f0800dd;
    public static final int accessibility_custom_action_27 = 0x7f0800de;
    public static final int accessibility_custom_action_28 = 0x7f0800df;
    public static final int accessibility_custom_action_29 = 0x7f0800e0;
    public static final int accessibility_custom_action_3 = 0x7f0800e1;
    public static final int accessibility_custom_action_30 = 0x7f0800e2;
    public static final int accessibility_custom_action_31 = 0x7f0800e3;
    public static final int accessibility_custom_action_4 = 0x7f0800e4;
    public static final int accessibility_custom_action_5 = 0x7f0800e5;
    public static final int accessibility_custom_action_6 = 0x7f0800e6;
    public static final int accessibility_custom_action_7 = 0x7f0800e7;
    public static final int accessibility_custom_action_8 = 0x7f0800e8;
    public static final int accessibility_custom_action_9 = 0x7f0800e9;
    public static final int action_container = 0x7f080005;
    public static final int action_divider = 0x7f080007;
    public static final int action_image = 0x7f080008;
    public static final int action_text = 0x7f08000c;
    public static final int actions = 0x7f08000d;
    public static final int async = 0x7f080161;
    public static final int blocking = 0x7f080162;
    public static final int chronometer = 0x7f080015;
    public static final int dialog_button = 0x7f080026;
    public static final int forever = 0x7f080163;
    public static final int icon = 0x7f08002d;
    public static final int icon_group = 0x7f08002e;
    public static final int info = 0x7f080031;
    public static final int italic = 0x7f080164;
    public static final int line1 = 0x7f0800ea;
    public static final int line3 = 0x7f0800eb;
    public static final int normal = 0x7f08013a;
    public static final int notification_background = 0x7f080062;
    public static final int notification_main_column = 0x7f080063;
    public static final int notification_main_column_container = 0x7f080064;
    public static final int right_icon = 0x7f08006a;
    public static final int right_side = 0x7f08006b;
    public static final int tag_accessibility_actions = 0x7f0800ec;
    public static final int tag_accessibility_clickable_spans = 0x7f0800ed;
    public static final int tag_accessibility_heading = 0x7f0800ee;
    public static final int tag_accessibility_pane_title = 0x7f0800ef;
    public static final int tag_on_apply_window_listener = 0x7f0800f0;
    public static final int tag_on_receive_content_listener = 0x7f0800f1;
    public static final int tag_on_receive_content_mime_types = 0x7f0800f2;
    public static final int tag_screen_reader_focusable = 0x7f0800f3;
    public static final int tag_state_description = 0x7f0800f4;
    public static final int tag_transition_group = 0x7f0800f5;
    public static final int tag_unhandled_key_event_manager = 0x7f0800f6;
    public static final int tag_unhandled_key_listeners = 0x7f0800f7;
    public static final int tag_window_insets_animation_callback = 0x7f0800f8;
    public static final int text = 0x7f0800f9;
    public static final int text2 = 0x7f0800fa;
    public static final int time = 0x7f080092;
    public static final int title = 0x7f080093;
  }
  public static final class attr {
    public static final int alpha = 0x7f01028d;
    public static final int font = 0x7f010298;
    public static final int fontProviderAuthority = 0x7f010290;
    public static final int fontProviderCerts = 0x7f010293;
    public static final int fontProviderFetchStrategy = 0x7f010294;
    public static final int fontProviderFetchTimeout = 0x7f010295;
    public static final int fontProviderPackage = 0x7f010291;
    public static final int fontProviderQuery = 0x7f010292;
    public static final int fontProviderSystemFontFamily = 0x7f010296;
    public static final int fontStyle = 0x7f010297;
    public static final int fontVariationSettings = 0x7f01029a;
    public static final int fontWeight = 0x7f010299;
    public static final int lStar = 0x7f01028e;
    public static final int nestedScrollViewStyle = 0x7f01028a;
    public static final int queryPatterns = 0x7f01028b;
    public static final int shortcutMatchRequired = 0x7f01028c;
    public static final int ttcIndex = 0x7f01029b;
  }
  public static final class string {
    public static final int status_bar_notification_info_overflow = 0x7f090082;
  }
  public static final class styleable {
    public static final int[] Capability = { 0x7f01028b, 0x7f01028c };
    public static final int Capability_queryPatterns = 0;
    public static final int Capability_shortcutMatchRequired = 1;
    public static final int[] ColorStateListItem = { 0x010101a5, 0x0101031f, 0x7f01028d, 0x7f01028e, 0x7f01028f };
    public static final int ColorStateListItem_alpha = 2;
    public static final int ColorStateListItem_android_alpha = 1;
    public static final int ColorStateListItem_android_color = 0;
    public static final int ColorStateListItem_android_lStar = 4;
    public static final int ColorStateListItem_lStar = 3;
    public static final int[] FontFamily = { 0x7f010290, 0x7f010291, 0x7f010292, 0x7f010293, 0x7f010294, 0x7f010295, 0x7f010296 };
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 3;
    public static final int FontFamily_fontProviderFetchStrategy = 4;
    public static final int FontFamily_fontProviderFetchTimeout = 5;
    public static final int FontFamily_fontProviderPackage = 1;
    public static final int FontFamily_fontProviderQuery = 2;
    public static final int FontFamily_fontProviderSystemFontFamily = 6;
    public static final int[] FontFamilyFont = { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f010297, 0x7f010298, 0x7f010299, 0x7f01029a, 0x7f01029b };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_android_ttcIndex = 3;
    public static final int FontFamilyFont_font = 6;
    public static final int FontFamilyFont_fontStyle = 5;
    public static final int FontFamilyFont_fontVariationSettings = 8;
    public static final int FontFamilyFont_fontWeight = 7;
    public static final int FontFamilyFont_ttcIndex = 9;
    public static final int[] GradientColor = { 0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513 };
    public static final int GradientColor_android_centerColor = 7;
    public static final int GradientColor_android_centerX = 3;
    public static final int GradientColor_android_centerY = 4;
    public static final int GradientColor_android_endColor = 1;
    public static final int GradientColor_android_endX = 10;
    public static final int GradientColor_android_endY = 11;
    public static final int GradientColor_android_gradientRadius = 5;
    public static final int GradientColor_android_startColor = 0;
    public static final int GradientColor_android_startX = 8;
    public static final int GradientColor_android_startY = 9;
    public static final int GradientColor_android_tileMode = 6;
    public static final int GradientColor_android_type = 2;
    public static final int[] GradientColorItem = { 0x010101a5, 0x01010514 };
    public static final int GradientColorItem_android_color = 0;
    public static final int GradientColorItem_android_offset = 1;
  }
  public static final class layout {
    public static final int custom_dialog = 0x7f03001c;
    public static final int notification_action = 0x7f03005f;
    public static final int notification_action_tombstone = 0x7f030060;
    public static final int notification_template_custom_big = 0x7f030061;
    public static final int notification_template_icon_group = 0x7f030062;
    public static final int notification_template_part_chronometer = 0x7f030063;
    public static final int notification_template_part_time = 0x7f030064;
  }
}
