/*
 * Abstract data-binding base for a login and account layout, holding its views as public final
 * fields that the constructor sets once. The header is held as a HeadingPoweredBinding rather than
 * as a plain view. Two pairs of fields share a single constructor argument, so each pair refers to
 * the same view object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LoginBinding extends ViewDataBinding {
    public final MaterialButton logoutButton;
    public final TextView needAccountText;
    public final ConstraintLayout bottomLayout;
    public final MaterialButton deleteAccountButton;
    public final TextView emailInitialText;
    /**
     * Null when the subclass finds no header view, as LoginBindingImpl allows, so callers must
     * check it before use.
     */
    public final HeadingPoweredBinding headerInclude;
    public final ImageView badgeImage;
    public final MaterialButton licenseDetailsButton;
    public final TextView loggedInEmailText;
    public final TextView licenseTypeText;
    public final LinearLayout formsLayout;
    public final LinearLayout secondaryLayout;
    public final LinearLayout loggedInLayout;
    public final TextView loggedAsLabel;
    public final ConstraintLayout loggedFormLayout;
    public final TextView licenseLabel;
    public final ImageView loginHelpEmailImage;
    /**
     * Same object as loginHelpEmailImage; no separate parameter exists for it.
     */
    public final ImageView helpButton;
    /**
     * Same object as licenseDetailsButton, assigned in the same statement.
     */
    public final MaterialButton licenseDetailsTv;
    public final ProgressBar progressBar;
    public final TextView loginText;
    public final RelativeLayout loginFormLayout;
    public final SwitchCompat playSoundSwitch;
    public final MaterialButton playSoundButton;
    /**
     * In LoginBindingImpl this is the layout root itself, not a child view.
     */
    public final LinearLayout rootLayout;
    public final MaterialButton resetPasswordButton;
    public final TextView taskSoundLabel;
    /**
     * Subclasses must pass the views in this parameter order. The header comes as an already built
     * binding object rather than a view, and every argument is stored exactly as given.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton logoutButton
        , TextView needAccountText
        , ConstraintLayout bottomLayout
        , MaterialButton deleteAccountButton
        , TextView emailInitialText
        , HeadingPoweredBinding headerInclude
        , ImageView badgeImage
        , MaterialButton licenseDetailsButton
        , TextView loggedInEmailText
        , TextView licenseTypeText
        , LinearLayout formsLayout
        , LinearLayout secondaryLayout
        , LinearLayout loggedInLayout
        , TextView loggedAsLabel
        , ConstraintLayout loggedFormLayout
        , TextView licenseLabel
        , ImageView loginHelpEmailImage
        , ProgressBar progressBar
        , TextView loginText
        , RelativeLayout loginFormLayout
        , SwitchCompat playSoundSwitch
        , MaterialButton playSoundButton
        , LinearLayout rootLayout
        , MaterialButton resetPasswordButton
        , TextView taskSoundLabel
        ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.logoutButton = logoutButton;
        this.needAccountText = needAccountText;
        this.bottomLayout = bottomLayout;
        this.deleteAccountButton = deleteAccountButton;
        this.emailInitialText = emailInitialText;
        this.headerInclude = headerInclude;
        this.badgeImage = badgeImage;
        // The chained assignment stores one button in both final fields, so either name reaches
        // the same view.
        this.licenseDetailsButton = this.licenseDetailsTv = licenseDetailsButton;
        this.loggedInEmailText = loggedInEmailText;
        this.licenseTypeText = licenseTypeText;
        this.formsLayout = formsLayout;
        this.secondaryLayout = secondaryLayout;
        this.loggedInLayout = loggedInLayout;
        this.loggedAsLabel = loggedAsLabel;
        this.loggedFormLayout = loggedFormLayout;
        this.licenseLabel = licenseLabel;
        // Likewise, both image fields end up holding the single image argument.
        this.loginHelpEmailImage = this.helpButton = loginHelpEmailImage;
        this.progressBar = progressBar;
        this.loginText = loginText;
        this.loginFormLayout = loginFormLayout;
        this.playSoundSwitch = playSoundSwitch;
        this.playSoundButton = playSoundButton;
        this.rootLayout = rootLayout;
        this.resetPasswordButton = resetPasswordButton;
        this.taskSoundLabel = taskSoundLabel;
    }
}
