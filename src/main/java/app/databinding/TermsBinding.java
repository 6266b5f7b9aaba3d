/*
 * Holds the views of a terms screen and a nested heading binding, each copied from the constructor
 * arguments into a public final field. The views are the accept and decline text views, a layout,
 * and a WebView with its progress bar.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TermsBinding extends ViewDataBinding {
    @NonNull
    public final TextView acceptTv;

    @NonNull
    public final TextView declineTv;

    @NonNull
    public final Heading1Binding headingInclude;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final WebView mainWebView;

    @NonNull
    public final ProgressBar termsWebProgress;

    /**
     * View parameters are positional. accept comes before decline, and both are TextViews, so a
     * swap would not be caught by a cast.
     */
    protected TermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView acceptTv, TextView declineTv, Heading1Binding headingInclude,
        LinearLayout linearLayout, WebView mainWebView, ProgressBar termsWebProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptTv = acceptTv;
        this.declineTv = declineTv;
        this.headingInclude = headingInclude;
        this.linearLayout = linearLayout;
        this.mainWebView = mainWebView;
        this.termsWebProgress = termsWebProgress;
    }
}
