/*
 * Pairs one-element int arrays with index constants that are all 0, so each index selects its
 * array's only entry.
 */
package app.resourceids;

public final class StyleableResourceIds {
    public static final int attrIdsPrimaryIndex = 0;
    public static final int attrIdsSecondaryIndex = 0;
    public static final int layoutIdsIndex = 0;
    public static final int[] attrIdsPrimary = {16842755};
    public static final int[] attrIdsSecondary = {16842755};
    public static final int[] layoutIds = {2130968912};
}
