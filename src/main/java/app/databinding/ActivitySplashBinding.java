/*
 * Holds the splash layout's views as public final fields so callers reach them directly; a
 * generated subclass finds each view and hands it to the protected constructor, which assigns each
 * field once.
 */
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
    /**
     * From close_tv, slot 5.
     */
    public final android.widget.Button closeButton;
    /**
     * From connection_error_tv, slot 9.
     */
    public final android.widget.TextView connectionErrorText;
    /**
     * From error_cl, slot 7.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout errorLayout;
    /**
     * From imageView3, slot 13.
     */
    public final android.widget.ImageView imageView3;
    /**
     * From main_cl, slot 11.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
    /**
     * From not_valid_cl, slot 2.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout notValidLayout;
    /**
     * From retry_tv, slot 10.
     */
    public final android.widget.Button retryButton;
    /**
     * From splash_background, slot 1.
     */
    public final android.widget.ImageView splashBackground;
    /**
     * Typed ImageView; from the view with id textView, slot 12.
     */
    public final android.widget.ImageView textView;
    /**
     * From textView_2, slot 8.
     */
    public final android.widget.TextView textView2;
    /**
     * From textView_3, slot 3.
     */
    public final android.widget.TextView textView3;
    /**
     * From update_error_tv, slot 4.
     */
    public final android.widget.TextView updateErrorText;
    /**
     * From update_tv, slot 6.
     */
    public final android.widget.Button updateButton;

    /**
     * Arguments are positional. Three Buttons and three ConstraintLayouts share types, so a swap
     * compiles but fills the wrong fields, for example closeButton and updateButton.
     */
    protected ActivitySplashBinding(Object bindingComponent, View root, int localFieldCount
        , Button closeButton
        , TextView connectionErrorText
        , ConstraintLayout errorLayout
        , ImageView imageView3
        , ConstraintLayout mainLayout
        , ConstraintLayout notValidLayout
        , Button retryButton
        , ImageView splashBackground
        , ImageView textView
        , TextView textView2
        , TextView textView3
        , TextView updateErrorText
        , Button updateButton
    ) {
        // Hands the component, the root and the count of observed fields to ViewDataBinding before
        // any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.connectionErrorText = connectionErrorText;
        this.errorLayout = errorLayout;
        this.imageView3 = imageView3;
        this.mainLayout = mainLayout;
        this.notValidLayout = notValidLayout;
        this.retryButton = retryButton;
        this.splashBackground = splashBackground;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.updateErrorText = updateErrorText;
        this.updateButton = updateButton;
    }

}
