package org.acra.http;

public final class R {
  public static final class bool {
    public static final int acra_enable_job_service = 0x7f0e0003;
    public static final int acra_enable_legacy_service = 0x7f0e0004;
  }
}
