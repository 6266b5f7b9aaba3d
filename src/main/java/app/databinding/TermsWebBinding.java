/*
 * Abstract data-binding base for a terms screen, holding two text views, a heading include
 * binding, a content layout, a WebView and a progress bar. Each is a public final field assigned
 * once in the constructor, and the local field count is only passed up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TermsWebBinding extends ViewDataBinding {
    public final TextView titleTv;
    public final TextView bodyTv;
    public final Heading1Binding headingInclude;
    public final LinearLayout contentLayout;
    public final WebView webView;
    public final ProgressBar progressBar;
    protected TermsWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleTv
        , TextView bodyTv
        , Heading1Binding headingInclude
        , LinearLayout contentLayout
        , WebView webView
        , ProgressBar progressBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.bodyTv = bodyTv;
        this.headingInclude = headingInclude;
        this.contentLayout = contentLayout;
        this.webView = webView;
        this.progressBar = progressBar;
    }
}
