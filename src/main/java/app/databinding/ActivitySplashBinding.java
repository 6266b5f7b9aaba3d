package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the activity_splash views as final fields, set once in the constructor.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    public final android.widget.Button resetPasswordButton;
    public final android.widget.TextView needAccountText;
    public final androidx.constraintlayout.widget.ConstraintLayout loggedFormLayout;
    public final android.widget.ImageView emailInitialView;
    public final androidx.constraintlayout.widget.ConstraintLayout loginFormLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final android.widget.Button deleteAccountButton;
    public final android.widget.ImageView badgeImage;
    public final android.widget.ImageView loginHelpImage;
    public final android.widget.TextView licenseTitleText;
    public final android.widget.TextView licenseTypeText;
    public final android.widget.TextView licenseDetailsText;
    public final android.widget.Button logOutButton;

    /**
     * Arguments are positional. Three Buttons and three ConstraintLayouts share types, so a swap
     * compiles but fills the wrong fields, for example resetPasswordButton and logOutButton.
     */
    protected ActivitySplashBinding(Object bindingComponent, View root, int localFieldCount
        , Button resetPasswordButton
        , TextView needAccountText
        , ConstraintLayout loggedFormLayout
        , ImageView emailInitialView
        , ConstraintLayout loginFormLayout
        , ConstraintLayout bottomLayout
        , Button deleteAccountButton
        , ImageView badgeImage
        , ImageView loginHelpImage
        , TextView licenseTitleText
        , TextView licenseTypeText
        , TextView licenseDetailsText
        , Button logOutButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.resetPasswordButton = resetPasswordButton;
        this.needAccountText = needAccountText;
        this.loggedFormLayout = loggedFormLayout;
        this.emailInitialView = emailInitialView;
        this.loginFormLayout = loginFormLayout;
        this.bottomLayout = bottomLayout;
        this.deleteAccountButton = deleteAccountButton;
        this.badgeImage = badgeImage;
        this.loginHelpImage = loginHelpImage;
        this.licenseTitleText = licenseTitleText;
        this.licenseTypeText = licenseTypeText;
        this.licenseDetailsText = licenseDetailsText;
        this.logOutButton = logOutButton;
    }

}
