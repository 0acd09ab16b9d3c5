/*
 * Holds three public arrays of resource identifier constants: one with three entries, one with
 * twenty consecutive values and one with six.
 */
package app.res;

public final class ResourceIds {
    /**
     * final fixes only the array reference, so any code can still overwrite the elements.
     */
    public static final int[] dialogIds = {2130903108, 2130903109, 2130903110};

    public static final int[] toolbarIds = {2130903847, 2130903848, 2130903849, 2130903850, 2130903851, 2130903852, 2130903853, 2130903854, 2130903855, 2130903856, 2130903857, 2130903858, 2130903859, 2130903860, 2130903861, 2130903862, 2130903863, 2130903864, 2130903865, 2130903866};

    public static final int[] settingsIds = {2130903095, 2130903150, 2130903154, 2130903156, 2130904078, 2130904079};

}
