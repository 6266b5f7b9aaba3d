/*
 * Loads the terms-of-use page in a WebView hidden behind a progress bar. The WebChromeClient posts
 * each progress value to the view model, whose observer calls updateProgress to advance the bar
 * and reveal the page at 100. Accept closes the screen; decline keeps it open and shows a
 * MessageDialog saying the terms must be accepted.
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

import app.databinding.TermsBinding;

import app.dialogs.MessageDialog;

import thresholds.BaseWebActivity;

import viewmodels.TermsViewModel;

public class TermsOfUseActivity extends BaseWebActivity {
    @BindView(R.id.heading_1_tv)
    TextView heading_1_tv;

    @BindView(R.id.main_wv)
    WebView main_wv;

    @BindView(R.id.terms_web_pb)
    ProgressBar terms_web_pb;

    /**
     * Progress holder shared between the chrome client, which posts to it, and the observer
     * registered in onCreate.
     */
    TermsViewModel viewModel;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TermsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_of_use);

        unbinder = ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this).get(TermsViewModel.class);
        viewModel.getProgress().observe(this, (i) -> onLoadingProgress(binding, i));

        heading_1_tv.setText(getString(R.string.terms_of_use));

        // Stays hidden until updateProgress sees 100.
        main_wv.setVisibility(View.GONE);
        main_wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                viewModel.getProgress().postValue(progress);
            }
        });
        main_wv.loadUrl("https://info.course-site.example/legal/course/en/tou_course_site.html");
    }

    @OnClick
    public void accept() {
        finish();
    }

    @OnClick
    public void decline() {
        // No dialog is shown while finishing or when the message string is empty; the fixed tag
        // names this activity and MessageDialog.
        if (!isFinishing()) {
            String title = getString(R.string.terms_of_use_declined);
            String msg = getString(R.string.terms_of_use_you_must_accept);
            if (msg != null && !msg.isEmpty()) {
                MessageDialog.newInstance(title, msg).show(getSupportFragmentManager(), TermsOfUseActivity.class.getName() + MessageDialog.class.getName());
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
        // Unbinding nulls the view fields that updateProgress checks.
        unbinder.unbind();
        super.onDestroy();
    }

    private void onLoadingProgress(TermsBinding binding, Integer progress) {
        final WebView webView = binding.mainWebView;
        final ProgressBar progressBar = binding.termsWebProgress;

        updateProgress(progress, webView, progressBar);
    }

    private void updateProgress(Integer progress, WebView webView, ProgressBar progressBar) {
        // Both fields are null after unbind, so late progress updates are ignored. E.g. 75 sets
        // the bar to 75 and keeps it visible, while 100 hides the bar and makes the page visible.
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
