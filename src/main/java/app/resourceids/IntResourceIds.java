/*
 * Holds one integer resource identifier as a compile-time constant.
 */
package app.resourceids;

public final class IntResourceIds {
    public static final int valueId = 2131427935;
}
