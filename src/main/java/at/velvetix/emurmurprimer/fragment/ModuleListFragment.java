/*
 * Shows two topic lists in two RecyclerViews, fills both from the topic repository on every
 * resume, and refreshes them when session events, module status changes or reset signals arrive.
 * onCreate subscribes to the session manager for the whole fragment lifetime. onCreateView builds
 * the binding, both adapters and the LiveData observers. onResume starts loadModules, which zips
 * the two repository streams so both lists are filled in one onNext, and onPause drops that load
 * again. Tapping a topic rewrites its JSON dataID with the opened flag and publishes the topic
 * through the activity-scoped ResultViewModel.
 */
package at.velvetix.emurmurprimer.fragment;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import at.velvetix.emurmurprimer.EMurmurPrimerApp;
import at.velvetix.emurmurprimer.ModulesActivity;
import at.velvetix.emurmurprimer.data.pojo.ModuleStatus_POJO;
import at.velvetix.emurmurprimer.paid.R;
import at.velvetix.emurmurprimer.state.ELearningModule;
import at.velvetix.emurmurprimer.state.Topic;

import butterknife.ButterKnife;
import butterknife.OnClick;

import viewmodels.ResultViewModel;

import thresholds.BaseLoginFragment;

import app.databinding.RecyclerListBinding;

import events.ClearSessionEvent;
import events.SessionEvent;

import helpers.HttpErrorHandler;

import app.modules.ProgressViewModel;

import app.util.PrefsStore;

import adapters.TopicAdapter;

import results.TopicOpenResult;

import java.util.Arrays;

import retrofit2.HttpException;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.observers.DisposableObserver;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import java.net.HttpURLConnection;

public class ModuleListFragment extends BaseLoginFragment {

  /**
   * Assigned in onCreateView; onNext and the three visibility helpers skip their view work while
   * it is still null.
   */
  private RecyclerListBinding binding;
  /**
   * Created in onCreateView and attached to lungRecycler; it receives the second (lung) stream's
   * topics in onNext.
   */
  private TopicAdapter lungAdapter;
  /**
   * Attached to recyclerView and fed from the first (heart) stream; it takes the same callbacks,
   * email, user info and account as lungAdapter.
   */
  private TopicAdapter heartAdapter;
  /**
   * Scoped to the activity, so the selected topic set in markModuleOpened is visible to other
   * components of that activity.
   */
  private ResultViewModel resultViewModel;
  private ProgressViewModel progressViewModel;
  /**
   * Holds the session subscription from onCreate and is disposed only in onDestroy.
   */
  private CompositeDisposable eventDisposables;
  /**
   * Holds the current loadModules subscription; onPause clears it and the next onResume adds a new
   * one.
   */
  private CompositeDisposable loadDisposables;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    eventDisposables = new CompositeDisposable();
    loadDisposables = new CompositeDisposable();

    eventDisposables.add(((EMurmurPrimerApp) getActivity().getApplication()).getSessionManager()
        .observe()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object item) throws Exception {
            // Items of any other type are ignored. The adapter null checks are needed because this
            // subscription starts in onCreate, before onCreateView creates the adapters.
            if (item instanceof SessionEvent) {
              if (heartAdapter != null)
                heartAdapter.refresh();
              if (lungAdapter != null)
                lungAdapter.refresh();
            }
          }
        }));

    resultViewModel = new ViewModelProvider(getActivity()).get(ResultViewModel.class);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      final Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_modulelist, container, false);
    // Scoped to this fragment and built with the inherited viewModelFactory; it drives the
    // highlight of the top and bottom layouts.
    progressViewModel = new ViewModelProvider(this, viewModelFactory).get(ProgressViewModel.class);

    binding.setViewModel(progressViewModel);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    // The account email is used only when a profile exists; a null or empty result falls back to
    // the last logged email in preferences, so with no profile the preference value is always
    // used.
    String email = "";
    if (getAccount().getProfile() != null)
      email = getAccount().getEmail();
    if (email == null || email.isEmpty())
      email = PrefsStore.getLastLoggedEmail(getContext());
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    heartAdapter =
        new TopicAdapter((topic, markAsOpened) -> openTopic(topic, markAsOpened),
            () -> showInterestDialog(), email, getUserInfo(), getAccount());
    binding.recyclerView.setAdapter(heartAdapter);
    binding.lungRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    lungAdapter =
        new TopicAdapter((topic, markAsOpened) -> openTopic(topic, markAsOpened),
            () -> showInterestDialog(), email, getUserInfo(), getAccount());
    binding.lungRecycler.setAdapter(lungAdapter);
    // One decoration instance is shared by both lists.
    final DividerItemDecoration itemDecoration =
        new DividerItemDecoration(
            getContext(), DividerItemDecoration.VERTICAL);
    itemDecoration.setDrawable(
        ContextCompat.getDrawable(getContext(), at.velvetix.emurmurprimer.paid.R.drawable.item_list_divider));
    binding.recyclerView.addItemDecoration(itemDecoration);
    binding.lungRecycler.addItemDecoration(itemDecoration);
    // Clicks only notify the view model; the colours change when it updates getTopTabHighlighted.
    binding.topLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        progressViewModel.onTopLayoutClick();
      }
    });
    binding.bottomLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        progressViewModel.onBottomLayoutClick();
      }
    });
    // True highlights the top layout (orange, white content) and the bottom in white
    // with black content; false swaps them. The value is unboxed, so it must not be null.
    progressViewModel.getTopTabHighlighted().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
      @Override
      public void onChanged(final Boolean topTabHighlighted) {
        if (topTabHighlighted) {
          binding.topLayout.setBackground(
              ContextCompat.getDrawable(getContext(), at.velvetix.emurmurprimer.paid.R.drawable.bg_orange_rounded));
          binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
          binding.emptyImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
          binding.bottomLayout.setBackground(
              ContextCompat.getDrawable(getContext(), at.velvetix.emurmurprimer.paid.R.drawable.bg_white_rounded));
          binding.progressText.setTextColor(ContextCompat.getColor(getContext(), R.color.Black));
          binding.heartImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.Black));
        } else {
          binding.topLayout.setBackground(
              ContextCompat.getDrawable(getContext(), at.velvetix.emurmurprimer.paid.R.drawable.bg_white_rounded));
          binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.Black));
          binding.emptyImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.Black));
          binding.bottomLayout.setBackground(
              ContextCompat.getDrawable(getContext(), at.velvetix.emurmurprimer.paid.R.drawable.bg_orange_rounded));
          binding.progressText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
          binding.heartImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
        }
      }
    });
    // The title stays blank until onNext decides whether to show a module name.
    binding.toolBar.toolbarTitle.setText("");
    // Both the status and the reset observers lead to the same clear-and-refresh of the two lists.
    getUserInfo()
        .getModuleStatuses()
        .observe(getViewLifecycleOwner(), moduleStatuses -> onModuleStatusChanged(moduleStatuses));
    getUserInfo().getResetSignal()
        .observe(getViewLifecycleOwner(), resetSignal -> onResetRequested(resetSignal));
    // Binds the try_again_tv click to try_again_tv_OnClick through ModuleListFragment_ViewBinding.
    ButterKnife.bind(this, binding.getRoot());
    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Both containers end here for good; after dispose they no longer accept new subscriptions.
    if (eventDisposables != null && !eventDisposables.isDisposed())
      eventDisposables.dispose();
    if (loadDisposables != null && !loadDisposables.isDisposed())
      loadDisposables.dispose();
  }

  @Override
  public void onPause() {
    super.onPause();
    // clear, not dispose, so the container stays usable for the next onResume; it also stops a
    // pending load from touching the lists while paused.
    loadDisposables.clear();
  }

  @Override
  public void onResume() {
    super.onResume();
    loadModules();
  }

  /**
   * Does nothing without an activity. Both streams run on the io scheduler and are zipped by
   * position, so the nth heart topic is paired with the nth lung topic, and a topic that has no
   * partner in the other stream is never delivered.
   */
  private void loadModules() {
    if (getActivity() != null) {
      showProgress();

      Observable<Topic> heartTopics =
          getTopicRepository()
              .loadTopics(getActivity(), "modules_heart_id", getModuleRepository())
              .subscribeOn(Schedulers.io());
      Observable<Topic> lungTopics =
          getTopicRepository()
              .loadTopics(getActivity(), "modules_lung_id", getModuleRepository())
              .subscribeOn(Schedulers.io());

      loadDisposables.add(Observable.zip(
          heartTopics, lungTopics, new BiFunction<Topic, Topic, Pair<Topic, Topic>>() {
            @Override
            public Pair<Topic, Topic> apply(final Topic topic, final Topic topic2) throws Exception {
              return new Pair<>(topic, topic2);
            }
          })
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeWith(new DisposableObserver<Pair<Topic, Topic>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(final Pair<Topic, Topic> value) {
              // The toolbar title comes from the heart topic only; it is shown unless it is null
              // or equals the home_modules string, in which case it is made INVISIBLE and keeps
              // its space. layoutTwo is made visible here and is not hidden again in this method.
              final String moduleName = value.first.heading_2;
              if (binding != null) {
                if (moduleName != null && !moduleName.equals(getString(R.string.home_modules))) {
                  binding.layoutTwo.setVisibility(View.VISIBLE);
                  binding.toolBar.toolbarTitle.setVisibility(View.VISIBLE);
                  binding.toolBar.toolbarTitle.setText(moduleName);
                } else {
                  binding.toolBar.toolbarTitle.setVisibility(View.INVISIBLE);
                }
              }
              heartAdapter.setTopics(Arrays.asList(value.first.topics));
              lungAdapter.setTopics(Arrays.asList(value.second.topics));
              showContent();
            }

            @Override
            public void onError(final Throwable throwable) {
              // A 401 first publishes ClearSessionEvent and then runs the shared HTTP handler;
              // errors that are not HttpException skip both. Every error, of either kind, ends in
              // the try-again state.
              if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                if (httpException.code() == HttpURLConnection.HTTP_UNAUTHORIZED && getActivity() != null) {
                  // Session expired.
                  ((EMurmurPrimerApp) getActivity().getApplication())
                      .getSessionManager()
                      .publish(
                          new ClearSessionEvent());
                }
                HttpErrorHandler.INSTANCE.handleHttpError(
                    httpException, getActivity(), errorHandler);
              }
              showTryAgain();
            }
          }));
    }
  }

  /**
   * Acts only when the host is ModulesActivity; any other host leaves the dialog's positive button
   * with no effect besides dismissing.
   */
  private void finishWithShop() {
    if (requireActivity() instanceof ModulesActivity) {
      ((ModulesActivity) requireActivity()).finishWithShop();
    }
  }

  /**
   * Shown only while the fragment has a context; "Learn more" dismisses the dialog and then
   * finishes the activity towards the shop.
   */
  private void showInterestDialog() {
    if (getContext() != null) {
      new MaterialAlertDialogBuilder(getContext())
          .setMessage(getString(R.string.Interested_in_CE))
          .setPositiveButton(getString(R.string.Learn_more), (dialog, which) -> {
            dialog.dismiss();
            finishWithShop();
          })
          .setNegativeButton(getString(R.string.btn_Cancel), (dialog, which) -> dialog.dismiss())
          .show();
    }
  }

  private TopicOpenResult openTopic(Topic topic, boolean markAsOpened) {
    // The topic is marked and published only while the activity is alive and not finishing, and
    // only for a non-null topic.
    if (getActivity() != null && !getActivity().isFinishing()) {
      if (topic != null) {
        markModuleOpened(topic, markAsOpened);
      }
    }
    return null;
  }

  /**
   * dataID holds an ELearningModule as JSON: it is parsed, the opened flag is set, and the JSON is
   * written back in place. If parsing throws or yields null, the exception is swallowed, dataID
   * stays unchanged, and the topic is still published.
   */
  void markModuleOpened(Topic topic, boolean markAsOpened) {
    Gson gson = new Gson();
    ELearningModule module;
    try {
      module = gson.fromJson(topic.dataID, ELearningModule.class);
      module.setModuleOpened(markAsOpened);
      topic.dataID = gson.toJson(module);
    } catch (Exception ignore) {
    }
    resultViewModel.getSelectedTopic().setValue(topic);
  }

  /**
   * The status array itself is not read; any change removes the child views of both lists and
   * refreshes the adapters.
   */
  private void onModuleStatusChanged(final ModuleStatus_POJO[] moduleStatuses) {
    if (heartAdapter != null) {
      binding.recyclerView.removeAllViews();
      heartAdapter.refresh();
    }
    if (lungAdapter != null) {
      binding.lungRecycler.removeAllViews();
      lungAdapter.refresh();
    }
  }

  /**
   * The Boolean value is not inspected, so every emission, true or false, refreshes both lists.
   */
  private void onResetRequested(final Boolean resetSignal) {
    if (heartAdapter != null) {
      binding.recyclerView.removeAllViews();
      heartAdapter.refresh();
    }
    if (lungAdapter != null) {
      binding.lungRecycler.removeAllViews();
      lungAdapter.refresh();
    }
  }

  /**
   * These three helpers switch between the loading, retry and content states. mainProgressLayout
   * becomes INVISIBLE, not GONE, so its space is kept while loading.
   */
  private void showProgress() {
    if (binding != null) {
      this.binding.mainProgressLayout.setVisibility(View.INVISIBLE);
      this.binding.progressBar.setVisibility(View.VISIBLE);
      this.binding.tryAgainText.setVisibility(View.GONE);
    }
  }

  private void showTryAgain() {
    if (binding != null) {
      this.binding.mainProgressLayout.setVisibility(View.INVISIBLE);
      this.binding.progressBar.setVisibility(View.GONE);
      this.binding.tryAgainText.setVisibility(View.VISIBLE);
    }
  }

  private void showContent() {
    if (binding != null) {
      this.binding.mainProgressLayout.setVisibility(View.VISIBLE);
      this.binding.progressBar.setVisibility(View.GONE);
      this.binding.tryAgainText.setVisibility(View.GONE);
    }
  }

  /**
   * Reruns the whole load, which shows the spinner again before the new results arrive.
   */
  @OnClick(R.id.try_again_tv)
  void try_again_tv_OnClick() {
    loadModules();
  }
}
