package at.velvetix.emurmurprimer;

import android.view.View;

import at.velvetix.emurmurprimer.paid.R;

import butterknife.Unbinder;

import c2.b_2;
import c2.c_2;

public class ModulesActivity_ViewBinding implements Unbinder {

    private ModulesActivity target;

    private View logoView;

    public ModulesActivity_ViewBinding(final ModulesActivity target, View source) {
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

        logoView.setOnClickListener(null);
        logoView = null;
    }
}
