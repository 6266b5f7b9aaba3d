/*
 * Binds three PrivacyPolicyActivity views into its package-visible fields and routes the Decline
 * and Accept views to decline and accept; unbind reverses all of it once and throws on a second
 * call.
 */
package at.velvetix.emurmurprimer;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import at.velvetix.emurmurprimer.paid.R;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {

    private PrivacyPolicyActivity target;

    private View declineView;

    private View acceptView;

    public PrivacyPolicyActivity_ViewBinding(final PrivacyPolicyActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup checks that the view exists and has the given type; the quoted string only
        // names the target in that error.
        target.heading_1_tv = Utils.findRequiredViewAsType(source, R.id.heading_1_tv, "field 'heading_1_tv'", TextView.class);
        target.main_wv = Utils.findRequiredViewAsType(source, R.id.main_wv, "field 'main_wv'", WebView.class);
        target.terms_web_pb = Utils.findRequiredViewAsType(source, R.id.terms_web_pb, "field 'terms_web_pb'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.decline_tv, "method 'decline'");
        declineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.decline();
            }
        });
        view = Utils.findRequiredView(source, R.id.accept_tv, "method 'accept'");
        acceptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.accept();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the field be cleared first while the activity's view fields can
        // still be reached.
        PrivacyPolicyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these makes updateProgress in the activity ignore progress that arrives after
        // onDestroy.
        target.heading_1_tv = null;
        target.main_wv = null;
        target.terms_web_pb = null;

        // Dropping the listeners releases their captured reference to the activity.
        declineView.setOnClickListener(null);
        declineView = null;
        acceptView.setOnClickListener(null);
        acceptView = null;
    }
}
