/*
 * Displays the page given by the dataID argument in a WebView under optional headings, and sends
 * the WebView's progress, link and retry events through WebLinksViewModel LiveData, so they are
 * handled only while the view lifecycle is active. Links tapped inside the page do not navigate
 * directly: they become chapter events, and openChapter replaces the headings with a chapter
 * number and title from chapterKey before loading the link. Without network, loadUrl shows a retry
 * dialog whose action posts the URL back as a url event, which leads into loadUrl again. A missing
 * dataID finishes the host activity on resume.
 */
package at.velvetix.emurmurprimer.fragment;

import thresholds.BaseLoginFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import at.velvetix.emurmurprimer.paid.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ce.ui.NetworkUtils;

import app.dialogs.NoNetworkRetryDialog;

import modules.WebLinksViewModel;

public class WebLinksFragment extends BaseLoginFragment
    implements NoNetworkRetryDialog.OnNetworkRetryListener {

  /**
   * True from openChapter until the next reload.
   */
  public boolean chapterLoading = false;
  @BindView(R.id.heading_1_tv) TextView heading_1_tv;
  @BindView(R.id.heading_2_tv) TextView heading_2_tv;
  @BindView(R.id.heading_3_tv) TextView heading_3_tv;
  @BindView(R.id.main_wv) WebView main_wv;
  @BindView(R.id.load_pb) ProgressBar load_pb;
  /**
   * Taken from the arguments; a null value hides its TextView in showHeadings.
   */
  String heading1;
  String heading2;
  private Unbinder unbinder;
  private String dataID;
  private WebLinksViewModel viewModel;

  @Override
  public View onCreateView(
      final LayoutInflater inflater,
      final ViewGroup container,
      final Bundle savedInstanceState) {
    final View rootView = inflater.inflate(R.layout.fragment_webview, container, false);
    unbinder = ButterKnife.bind(this, rootView);

    viewModel = new ViewModelProvider(this).get(WebLinksViewModel.class);
    viewModel.getChapterEvents().observe(getViewLifecycleOwner(), this::openChapter);
    viewModel
        .getProgressEvents()
        .observe(getViewLifecycleOwner(), progress -> updateProgress(progress));
    viewModel.getUrlEvents().observe(getViewLifecycleOwner(), this::loadMainUrl);

    // Missing keys yield null, which hides a heading or, for dataID, skips loading and later
    // finishes the activity.
    heading1 = getArguments().getString("heading_1");
    heading2 = getArguments().getString("heading_2");
    dataID = getArguments().getString("dataID");

    showHeadings();

    // The page stays hidden behind the progress bar until the first progress update arrives.
    main_wv.clearCache(true);
    main_wv.setVisibility(View.GONE);
    load_pb.setVisibility(View.VISIBLE);
    main_wv.setWebChromeClient(
        new WebChromeClient() {
          @Override
          public void onProgressChanged(WebView view, int newProgress) {
            // postValue hands the value to the main thread; rapid updates may be merged, so
            // updateProgress can receive only the latest value.
            viewModel.getProgressEvents().postValue(newProgress);
          }
        });
    main_wv.setWebViewClient(
        new WebViewClient() {
          @Override
          public void onReceivedError(
              WebView view, WebResourceRequest request, WebResourceError error) {
            viewModel.getErrorEvents().postValue(true);
          }

          @Override
          public boolean shouldOverrideUrlLoading(WebView view, String url) {
            viewModel.getChapterEvents().postValue(url);
            return true;
          }
        });

    reload();
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Without a dataID nothing was loaded, so the host activity is closed.
    if (isDataIdMissing()) {
      if (getActivity() != null) {
        getActivity()
            .runOnUiThread(
                new Runnable() {
                  public void run() {
                    getActivity().finish();
                  }
                });
      }
    }
  }

  private boolean isDataIdMissing() {
    return dataID == null;
  }

  /**
   * Create a key for a web-url
   *
   * <p>The key is the chapter-number of the html-filename, like '01_heart_anatomy.html', and the
   * localised chapter-title, joined by '_'
   *
   * @param url web-url
   * @return chapter-number + '_' + title, or "0_NOT-FOUND"
   */
  public String chapterKey(String url) {
    final String key;
    // Matches by substring in this order, so the first listed file name found anywhere in the URL
    // decides the key; for example ".../03_heart_sounds.html" gives "3_" plus the br_h_03_title
    // string.
    if (url.contains("01_heart_anatomy.html")) {
      key = "1_" + getContext().getString(R.string.br_h_01_title);
    } else if (url.contains("02_auscultation_synopsis.html")) {
      key = "2_" + getContext().getString(R.string.br_h_02_title);
    } else if (url.contains("03_heart_sounds.html")) {
      key = "3_" + getContext().getString(R.string.br_h_03_title);
    } else if (url.contains("04_heart_defects.html")) {
      key = "4_" + getContext().getString(R.string.br_h_04_title);
    } else if (url.contains("05_heart_murmurs.html")) {
      key = "5_" + getContext().getString(R.string.br_h_05_title);
    } else {
      key = "0_" + "NOT-FOUND";
    }
    return key;
  }

  /**
   * Reload the fragment <br>
   * This will set the localised headings first, and then load the page, which have been passed over
   * earlier
   */
  public void reload() {
    // Restores the argument headings over any chapter headings that openChapter wrote.
    showHeadings();
    if (dataID != null) {
      loadUrl(dataID, main_wv);
    }
    chapterLoading = false;
  }

  @Override
  public void onRetryRequested(Runnable action) {
    // The action runs only while the activity is alive and not finishing.
    if (getActivity() != null && !getActivity().isFinishing() && action != null) action.run();
  }

  private void loadMainUrl(String url) {
    loadUrl(url, main_wv);
  }

  private void loadUrl(final String url, final WebView webView) {
    // Connectivity is checked before every load, including chapter loads and retries.
    if (NetworkUtils.isNetworkAvailable(getContext())) {
      if (webView != null) webView.loadUrl(url);
    } else {
      if (getActivity() == null || getActivity().isFinishing()) return;
      final NoNetworkRetryDialog dialog = NoNetworkRetryDialog.newInstance(false);
      // The retry goes through the url events to loadMainUrl and back into this method, so if the
      // network is still missing the dialog is shown again.
      dialog.setRetryAction(
          new Runnable() {
            @Override
            public void run() {
              if (viewModel != null)
                viewModel.getUrlEvents().postValue(url);
            }
          });
      dialog.show(getChildFragmentManager(),
          WebLinksFragment.class.getName() + NoNetworkRetryDialog.class.getName());
    }
  }

  /**
   * Set TextViews "heading_1_tv" and "heading_2_tv", with optionally passed strings <br>
   * Hide TextViews, if any of the strings is null
   */
  private void showHeadings() {
    if (heading1 != null) heading_1_tv.setText(heading1);
    else heading_1_tv.setVisibility(View.GONE);
    if (heading2 != null) heading_2_tv.setText(heading2);
    else heading_2_tv.setVisibility(View.GONE);
    heading_3_tv.setVisibility(View.GONE);
  }

  /**
   * Progress runs from 0 to 100; the bar is hidden only at 100, while the page is made visible on
   * every update.
   */
  private void updateProgress(final Integer progress) {
    if (load_pb != null && main_wv != null) {
      load_pb.setProgress(progress);
      if (progress == 100) {
        load_pb.setVisibility(View.GONE);
        main_wv.setVisibility(View.VISIBLE);
      } else {
        main_wv.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Reload the webView with the sublinked chapter-url, leaving all the other passed parameters
   * untouched
   *
   * <p>For this, the chapter-number is retrieved from the passed url, and the label from the
   * localised strings.
   *
   * <p>Hide main webView, and show progressBar, if they are found in this fragment
   *
   * @param url url of a WebView's sublink
   */
  private void openChapter(String url) {
    // Hides the page and shows the bar until updateProgress reaches 100 for the new URL.
    if (main_wv != null || load_pb != null) {
      main_wv.setVisibility(View.GONE);
      load_pb.setVisibility(View.VISIBLE);
    }
    chapterLoading = true;
    // key[0] is the chapter number and key[1] the title, so a localised title must not contain '_'
    // or it is cut at that point.
    String[] key = chapterKey(url).split("_");
    if (heading1 != null || heading_2_tv != null) {
      // key[0] is always a digit produced by chapterKey, so parseInt does not fail; an unknown
      // page shows chapter 0 with the title "NOT-FOUND".
      String headline = getResources().getString(R.string.background_chapter, Integer.parseInt(key[0]));
      heading_1_tv.setText(headline);
      heading_2_tv.setText(key[1]);
      heading_2_tv.setVisibility(View.VISIBLE);
    }
    loadUrl(url, main_wv);
  }
}
