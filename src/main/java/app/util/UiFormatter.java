/*
 * Formats a duration given in years as a floored count, a caller-supplied prefix and a localized
 * unit, capitalizes strings, and converts dp to pixels using the display density passed at
 * construction.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;

import at.velvetix.emurmurprimer.paid.R;

public class UiFormatter {
    private final DisplayMetrics metrics;
    

    public UiFormatter(final DisplayMetrics metrics) {
        this.metrics = metrics;
    }
    
    /**
     * Chooses years from 1.0 upward, months once 12 × year reaches about 1, and days below that,
     * flooring the count in each case. For example, 0.5 gives floor(6.0) = 6 with the month
     * abbreviation, and 0.02 gives floor(7.3) = 7 with the day abbreviation.
     */
    public static String formatShortDuration(final Context context, final float year, final String prefix) {
        String abbr = "";
        final int count;
        if (year >= 1.0f) {
            count = (int)Math.floor(year);
            abbr = context.getString(R.string.years_short);
        }
        else if (year >= 0.083333336f) {
            count = (int)Math.floor(12.0f * year);
            abbr = context.getString(R.string.month_short);
        }
        else {
            count = (int)Math.floor(365.0f * year);
            abbr = context.getString(R.string.day_short);
        }
        return count + prefix + abbr;
    
    }
    
    /**
     * Uses the same thresholds as formatShortDuration but picks a full unit word: the plural for
     * counts above 1, and the singular otherwise. For example, 1.9 floors to 1 and takes the
     * singular, and 0.001 gives floor(0.365) = 0 days, also singular.
     */
    public static String formatDuration(final Context context, final float year, final String prefix) {
        String result = "";
        final int count;
        if (year >= 1.0f) {
            count = (int)Math.floor(year);
            if (count > 1) {
                result = context.getString(R.string.years);
            }
            else {
                result = context.getString(R.string.year);
            }
        }
        else if (year >= 0.083333336f) {
            count = (int)Math.floor(12.0f * year);
            if (count > 1) {
                result = context.getString(R.string.months);
            }
            else {
                result = context.getString(R.string.month);
            }
        }
        else {
            count = (int)Math.floor(365.0f * year);
            if (count > 1) {
                result = context.getString(R.string.days);
            }
            else {
                result = context.getString(R.string.day);
            }
        }
        return count + prefix + result;
    
    }

    /**
     * Maps null to an empty string and returns an empty string unchanged. Only the first character
     * is uppercased, using the default locale, and the rest is kept as is.
     */
    public static String capitalize(final String str) {
        if (str == null) {
            return "";
        }
        if (str.length() > 0) {
            return str.substring(0, 1).toUpperCase() + str.substring(1);
        }
        return str;
    }

    /**
     * Adding 0.5 before the int cast rounds non-negative results to the nearest pixel. For
     * example, 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
     */
    public int dpToPx(final int dp) {
        return (int)(dp * this.metrics.density + 0.5f);
    }
}
