/*
 * Three integer resource identifiers, stored as compile-time constants that callers inline.
 */
package app.resources;

public final class ResourceIds {
    public static final int primaryId = 2130968623;
    public static final int secondaryId = 2130969169;
    public static final int tertiaryId = 2130969403;
}
