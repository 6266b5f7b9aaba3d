/*
 * Shows a policy web page with Accept and Decline actions: accept simply closes, and decline
 * explains in a MessageDialog that acceptance is required. Page-load progress flows from the
 * WebChromeClient through the view model's progress value into updateProgress. The page stays
 * hidden behind a progress bar until loading reaches 100.
 */
package at.velvetix.emurmurprimer;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import at.velvetix.emurmurprimer.paid.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.databinding.TermsWebBinding;

import app.dialogs.MessageDialog;

import thresholds.BaseWebActivity;

import viewmodels.TermsViewModel;

public class PrivacyPolicyActivity extends BaseWebActivity {
    @BindView(R.id.heading_1_tv)
    TextView heading_1_tv;

    @BindView(R.id.main_wv)
    WebView main_wv;

    @BindView(R.id.terms_web_pb)
    ProgressBar terms_web_pb;

    /**
     * Holds the progress value; posting to it from the chrome client hands each update to the
     * observer on the main thread.
     */
    TermsViewModel viewModel;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TermsWebBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_policy);

        unbinder = ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this).get(TermsViewModel.class);
        viewModel.getProgress().observe(this, (i) -> onLoadingProgress(binding, i));

        heading_1_tv.setText(getString(R.string.about_privacy_policy));

        // Hidden until progress reaches 100, so a half-loaded page is never shown.
        main_wv.setVisibility(View.GONE);
        main_wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                viewModel.getProgress().postValue(progress);
            }
        });
        main_wv.loadUrl("https://www.medtech-vendor.example/en-us/home/legal/website-privacy-statement/");
    }

    @OnClick
    public void accept() {
        finish();
    }

    @OnClick
    public void decline() {
        // The dialog is skipped while finishing and when the message string is empty; its tag
        // combines both class names.
        if (!isFinishing()) {
            String title = getString(R.string.privacy_policy_declined);
            String msg = getString(R.string.privacy_policy_you_must_accept);
            if (msg != null && !msg.isEmpty()) {
                MessageDialog.newInstance(title, msg).show(getSupportFragmentManager(), PrivacyPolicyActivity.class.getName() + MessageDialog.class.getName());
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.my_fade_in, R.anim.my_fade_out);
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    private void onLoadingProgress(TermsWebBinding binding, Integer progress) {
        final WebView webView = binding.webView;
        final ProgressBar progressBar = binding.progressBar;

        updateProgress(progress, webView, progressBar);
    }

    private void updateProgress(Integer progress, WebView webView, ProgressBar progressBar) {
        // The bound fields are null after unbind in onDestroy, so a late progress update does
        // nothing. E.g. 40 sets the bar to 40 and keeps it visible, while 100 hides the bar and
        // shows the page.
        if (terms_web_pb != null && main_wv != null) {
            terms_web_pb.setProgress(progress);
            if (progress == 100) {
                terms_web_pb.setVisibility(View.GONE);
                main_wv.setVisibility(View.VISIBLE);
            } else {
                terms_web_pb.setVisibility(View.VISIBLE);
            }
        }
    }
}
