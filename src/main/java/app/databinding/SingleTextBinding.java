/*
 * Wraps a view that must itself be a TextView. bind throws NullPointerException with the message
 * "rootView" on null, and ClassCastException on any other view type.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class SingleTextBinding {
    private final TextView rootView;

    public final TextView textView;

    private SingleTextBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    public static SingleTextBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView textView = (TextView) rootView;

        // Both fields receive the same TextView object.
        return new SingleTextBinding((TextView) rootView, textView);
    }
}
