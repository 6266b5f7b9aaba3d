/*
 * Built by ButterKnife.bind with the activity and the root view to search: the constructor finds
 * the logo view and installs a debouncing listener, and the activity's onDestroy later calls
 * unbind through the Unbinder it kept.
 */
package at.velvetix.emurmurprimer;

import android.view.View;

import at.velvetix.emurmurprimer.paid.R;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires the logo view to logoClicked. unbind() undoes this once and throws if it is called again.
 */
public class ListWebActivity_ViewBinding implements Unbinder {

    private ListWebActivity target;

    private View logoView;

    public ListWebActivity_ViewBinding(final ListWebActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.eMurmurPrimer_logo_iv, "method 'logoClicked'");
        logoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.logoClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Removing the listener drops the anonymous listener's captured reference to the activity.
        logoView.setOnClickListener(null);
        logoView = null;
    }
}
