package androidx.databinding.library.baseAdapters;

public final class R {
  public static final class id {
    public static final int onAttachStateChangeListener = 0x7f0800c6;
    public static final int onDateChanged = 0x7f0800c7;
    public static final int textWatcher = 0x7f0800c8;
  }
}
