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

/**
 * Base for the login and account layout, holding 25 views, each assigned once in the constructor.
 * headerInclude is a plain HeadingPoweredBinding rather than an observed include, and it is null
 * when LoginBindingImpl finds no view for it.
 */
public abstract class LoginBinding extends ViewDataBinding {
    public final MaterialButton loginButton;
    public final TextView loginTitle;
    public final ConstraintLayout loginFormLayout;
    public final MaterialButton signUpButton;
    public final TextView needAccountText;
    public final HeadingPoweredBinding headerInclude;
    public final ImageView helpEmailImage;
    public final MaterialButton logoutButton;
    public final TextView loggedInEmailText;
    public final TextView loggedAsText;
    public final LinearLayout headingsLayout;
    public final LinearLayout secondaryLayout;
    public final LinearLayout loginProgressLayout;
    public final TextView licenseTypeText;
    public final ConstraintLayout loggedFormLayout;
    public final TextView licenseDetailsText;
    public final ImageView loginHelpEmailImage;
    public final ImageView helpButton;
    public final MaterialButton licenseDetailsTv;
    public final ProgressBar progressBar;
    public final TextView loggedAsLabel;
    public final RelativeLayout formLayout;
    public final SwitchCompat playSoundSwitch;
    public final MaterialButton resetPasswordButton;
    /**
     * In LoginBindingImpl this is the layout root, slot 0.
     */
    public final LinearLayout bottomLayout;
    public final MaterialButton deleteAccountButton;
    public final TextView logoutTextView;
    /**
     * This parameter order fixes the argument order in LoginBindingImpl. Reordering one side
     * without the other silently swaps views of the same type, because those casts still succeed.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton loginButton
        , TextView loginTitle
        , ConstraintLayout loginFormLayout
        , MaterialButton signUpButton
        , TextView needAccountText
        , HeadingPoweredBinding headerInclude
        , ImageView helpEmailImage
        , MaterialButton logoutButton
        , TextView loggedInEmailText
        , TextView loggedAsText
        , LinearLayout headingsLayout
        , LinearLayout secondaryLayout
        , LinearLayout loginProgressLayout
        , TextView licenseTypeText
        , ConstraintLayout loggedFormLayout
        , TextView licenseDetailsText
        , ImageView loginHelpEmailImage
        , ProgressBar progressBar
        , TextView loggedAsLabel
        , RelativeLayout formLayout
        , SwitchCompat playSoundSwitch
        , MaterialButton resetPasswordButton
        , LinearLayout bottomLayout
        , MaterialButton deleteAccountButton
        , TextView logoutTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.loginTitle = loginTitle;
        this.loginFormLayout = loginFormLayout;
        this.signUpButton = signUpButton;
        this.needAccountText = needAccountText;
        this.headerInclude = headerInclude;
        this.helpEmailImage = helpEmailImage;
        this.logoutButton = this.licenseDetailsTv = logoutButton;
        this.loggedInEmailText = loggedInEmailText;
        this.loggedAsText = loggedAsText;
        this.headingsLayout = headingsLayout;
        this.secondaryLayout = secondaryLayout;
        this.loginProgressLayout = loginProgressLayout;
        this.licenseTypeText = licenseTypeText;
        this.loggedFormLayout = loggedFormLayout;
        this.licenseDetailsText = licenseDetailsText;
        this.loginHelpEmailImage = this.helpButton = loginHelpEmailImage;
        this.progressBar = progressBar;
        this.loggedAsLabel = loggedAsLabel;
        this.formLayout = formLayout;
        this.playSoundSwitch = playSoundSwitch;
        this.resetPasswordButton = resetPasswordButton;
        this.bottomLayout = bottomLayout;
        this.deleteAccountButton = deleteAccountButton;
        this.logoutTextView = logoutTextView;
    }
}
