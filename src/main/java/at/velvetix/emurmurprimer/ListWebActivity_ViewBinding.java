package at.velvetix.emurmurprimer;

import android.view.View;

import at.velvetix.emurmurprimer.paid.R;

import butterknife.Unbinder;

import c2.b_2;
import c2.c_2;

/**
 * Wires the logo view to logoClicked. a() undoes this once and throws if it is called again.
 */
public class ListWebActivity_ViewBinding implements Unbinder {

    private ListWebActivity target;

    private View logoView;

    public ListWebActivity_ViewBinding(final ListWebActivity target, View source) {
        this.target = target;

        View view;
        view = c_2.b(source, R.id.eMurmurPrimer_logo_iv, "method 'logoClicked'");
        logoView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View clickedView) {
                target.logoClicked();
            }
        });
    }

    @Override
    public void a() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // The listener is cleared so the view no longer calls into a destroyed activity.
        logoView.setOnClickListener(null);
        logoView = null;
    }
}
