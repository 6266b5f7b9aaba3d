/*
 * One integer string resource identifier, a compile-time constant that callers inline.
 */
package app.resources.strings;

public final class StringResourceIds {
    public static final int titleId = 2132082826;
}
