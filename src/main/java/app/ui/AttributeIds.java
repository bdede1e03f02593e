/*
 * Exposes one static final array of seven integer ids, in ascending order.
 */
package app.ui;

public final class AttributeIds {
    public static final int[] attributeIds = new int[] {
            2130969426,
            2130969427,
            2130969428,
            2130969429,
            2130969430,
            2130969431,
            2130969432
    };
}
