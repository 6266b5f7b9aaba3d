/*
 * Holds one compile-time int constant named themeResId.
 */
package app.resources.styles;

public final class StyleIds {
    public static final int themeResId = 2132148504;
}
