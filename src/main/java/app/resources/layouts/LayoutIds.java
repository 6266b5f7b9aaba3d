/*
 * Holds one compile-time int constant named layoutResId.
 */
package app.resources.layouts;

public final class LayoutIds {
    public static final int layoutResId = 2131428296;
}
