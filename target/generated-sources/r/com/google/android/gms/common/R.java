package com.google.android.gms.common;

public final class R {
  public static final class integer {
    public static final int google_play_services_version = 0x7f0b0000;
  }
  public static final class string {
    public static final int common_google_play_services_unknown_issue = 0x7f090001;
  }
}
