/*
 * Shows up to three headings and a web page for the item named by the "dataID" argument.
 * onCreateView binds the views and connects the view model's topic and progress live data to
 * showTopic and updateProgress. It then fills the headings from the arguments, hides the web view
 * behind the progress bar, and loads the topic from the repository on an IO thread. Each loaded
 * Topic and each page-progress tick is posted to the view model rather than applied directly, so
 * the UI only changes while the view lifecycle is active. The subscription is cleared with the
 * view and disposed with the fragment.
 */
package at.velvetix.emurmurprimer.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import at.velvetix.emurmurprimer.paid.R;
import at.velvetix.emurmurprimer.state.Topic;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.modules.WebViewModel;

import thresholds.BaseLoginFragment;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import timber.log.Timber;

public class WebViewFragment extends BaseLoginFragment {

    @BindView(R.id.heading_1_tv)
    TextView heading_1_tv;
    @BindView(R.id.heading_2_tv)
    TextView heading_2_tv;
    @BindView(R.id.heading_3_tv)
    TextView heading_3_tv;
    @BindView(R.id.main_wv)
    WebView main_wv;
    @BindView(R.id.load_pb)
    ProgressBar load_pb;
    /**
     * Holds the topic-loading subscription; created in onCreateView, cleared in onDestroyView and
     * disposed in onDestroy.
     */
    private CompositeDisposable disposables;
    private Unbinder unbinder;

    private WebViewModel viewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);

        unbinder = ButterKnife.bind(this, view);
        disposables = new CompositeDisposable();

        // Scoped to the fragment, so the same view model outlives a recreated view; the observers
        // use the view lifecycle owner and stop when the view is destroyed.
        viewModel = new ViewModelProvider(this).get(WebViewModel.class);
        viewModel.getTopic().observe(getViewLifecycleOwner(), this::showTopic);
        viewModel.getProgress().observe(getViewLifecycleOwner(), this::updateProgress);


        // The arguments bundle must be set, or these calls throw a NullPointerException.
        String heading_1 = getArguments().getString("heading_1");
        String heading_2 = getArguments().getString("heading_2");
        String heading_3 = getArguments().getString("heading_3");
        String dataID = getArguments().getString("dataID");
        // A missing or empty dataID finishes the host activity and loads nothing.
        if (dataID==null||dataID.isEmpty()) {
            requireActivity().finish();
            return view;
        }
        // Argument headings show at once; a null one is hidden until showTopic may reveal it
        // again.
        if (heading_1 != null)
            heading_1_tv.setText(heading_1);
        else  heading_1_tv.setVisibility(View.GONE);
        if (heading_2 != null)
            heading_2_tv.setText(heading_2);
        else heading_2_tv.setVisibility(View.GONE);
        if (heading_3 != null)
            heading_3_tv.setText(heading_3);
        else heading_3_tv.setVisibility(View.GONE);

        // The page stays hidden until updateProgress sees 100.
        main_wv.setVisibility(View.GONE);
        load_pb.setVisibility(View.VISIBLE);

        main_wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // postValue routes the WebView progress (0 to 100) through the live data to
                // updateProgress on the main thread.
                viewModel.getProgress().postValue(newProgress);
            }
        });

        // Subscribes on the IO scheduler and observes on the main thread; each Topic is posted to
        // the view model, which calls showTopic.
        disposables.add(getRepository().loadTopicsDefault(getActivity(), dataID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Topic>() {
                    @Override
                    public void onNext(Topic value) {
                        Timber.d("ADD: " + value.heading_2);
                        viewModel.getTopic().postValue(value);
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("onComplete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("ERROR:" + e);
                        // The bound fields are nulled by unbind, so they are checked before use.
                        if (load_pb != null) load_pb.setVisibility(View.GONE);
                        if (getContext() != null) Toast.makeText(getContext(), R.string.an_error_occurred_please_try_again, Toast.LENGTH_SHORT).show();
                    }
                })
        );

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dispose is final, unlike the clear in onDestroyView, so it is kept for the fragment's
        // last callback.
        if (disposables != null)
            if (!disposables.isDisposed())
                disposables.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, which is why showTopic and updateProgress check
        // for null.
        unbinder.unbind();
        disposables.clear();
    }

    private void showTopic(Topic topic) {
        // Returns early once the views have been unbound.
        if (heading_1_tv == null || heading_2_tv == null || main_wv == null) return;
        if (topic.heading_1 != null) {
            heading_1_tv.setText(topic.heading_1);
            heading_1_tv.setVisibility(View.VISIBLE);
        } else heading_1_tv.setVisibility(View.GONE);
        if (topic.heading_2 != null) {
            heading_2_tv.setText(topic.heading_2);
            heading_2_tv.setVisibility(View.VISIBLE);
            // With no first heading, the second becomes the top heading and is enlarged to 24sp;
            // the size is not reset when heading_1 is present.
            if (topic.heading_1 == null) heading_2_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        } else heading_2_tv.setVisibility(View.GONE);
        if (topic.heading_3 != null) {
            heading_3_tv.setText(topic.heading_3);
            heading_3_tv.setVisibility(View.VISIBLE);
        } else heading_3_tv.setVisibility(View.GONE);
        // The topic's dataID is loaded as the page URL.
        if (topic.dataID != null && main_wv != null) {
            main_wv.loadUrl(topic.dataID);
        }
    }

    private void updateProgress(Integer newProgress) {
        if (load_pb != null && main_wv != null) {
            load_pb.setProgress(newProgress);
            // At 100 the bar is swapped for the page; any lower value shows the bar again, e.g. 40
            // after a new load starts.
            if (newProgress == 100) {
                load_pb.setVisibility(View.GONE);
                main_wv.setVisibility(View.VISIBLE);
            } else load_pb.setVisibility(View.VISIBLE);

        }
    }
}
