// Stand-in for the showcase library's config: a = delay in ms before each item shows.
package uk.co.deanwild.materialshowcaseview;

public class ShowcaseConfig {
    public long a;
}
