/*
 * Binds a login logo layout by finding its image and two text views under a LinearLayout root.
 * bind checks them in a fixed order and throws, naming the first one that is missing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import at.velvetix.emurmurprimer.paid.R;

public final class LoginLogoBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView loginLogoIv;
    @NonNull
    public final TextView reg01Tv;
    @NonNull
    public final TextView reg1Tv;

    private LoginLogoBinding(@NonNull LinearLayout rootView, @NonNull ImageView loginLogoIv,
            @NonNull TextView reg01Tv, @NonNull TextView reg1Tv) {
        this.rootView = rootView;
        this.loginLogoIv = loginLogoIv;
        this.reg01Tv = reg01Tv;
        this.reg1Tv = reg1Tv;
    }

    public static LoginLogoBinding bind(View view) {
        // Holds the ID currently being looked up, so the exception names the view that was not
        // found, e.g. R.id.reg_1_tv when only that view is absent.
        int id;
        missingId: {
            id = R.id.login_logo_iv;
            ImageView loginLogoIv = (ImageView) ViewBindings.findChildViewById(view, R.id.login_logo_iv);
            if (loginLogoIv != null) {
                id = R.id.reg_01_tv;
                TextView reg01Tv = (TextView) ViewBindings.findChildViewById(view, R.id.reg_01_tv);
                if (reg01Tv != null) {
                    id = R.id.reg_1_tv;
                    TextView reg1Tv = (TextView) ViewBindings.findChildViewById(view, R.id.reg_1_tv);
                    if (reg1Tv != null) {
                        // The given view is itself the root and must be a LinearLayout, or this
                        // cast throws.
                        return new LoginLogoBinding((LinearLayout) view, loginLogoIv, reg01Tv,
                                reg1Tv);
                    }
                }
                // Reached when either text view is missing; a missing image leaves the block by
                // skipping the if instead.
                break missingId;
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
