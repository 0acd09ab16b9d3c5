package app.update;

/** One installed app as listed on the applications and network screens. */
public class AppEntry {
    public String packageName;
    public CharSequence label;
    public int icon;
    public boolean visible;
    public boolean enabled;
}
