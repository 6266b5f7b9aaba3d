/*
 * Connects the ModulesActivity logo view to logoClicked through a debouncing click listener;
 * unbind removes that listener once and throws on a repeated call.
 */
package at.velvetix.emurmurprimer;

import android.view.View;

import at.velvetix.emurmurprimer.paid.R;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModulesActivity_ViewBinding implements Unbinder {

    private ModulesActivity target;

    private View logoView;

    public ModulesActivity_ViewBinding(final ModulesActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the layout has no logo view; the quoted text names the bound
        // method in that error.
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

        logoView.setOnClickListener(null);
        logoView = null;
    }
}
