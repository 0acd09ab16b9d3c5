// Stand-in for the showcase library's config (scrambled o.a.a.a.j_2): a = delay in ms before each item shows.
package o.a.a.a;

public class j_2 {
    public long a;
}
