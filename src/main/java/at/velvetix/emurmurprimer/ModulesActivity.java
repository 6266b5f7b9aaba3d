/*
 * Runs an e-learning module flow inside one content container, where module list, module page, web
 * links, problem, result and web page are fragments chosen by a Topic's viewType in routeTopic.
 * Topics come from the starting intent, from four event types on the app's session manager stream,
 * and from the ResultViewModel's selected topic, which always opens a module page. References to
 * the web-links and problem fragments let back and logo presses check them. A chapter still
 * loading is reloaded, and a problem in TESTING or RETAKE mode asks for confirmation through
 * ExitTestDialog, whose answer returns in onExit.
 */
package at.velvetix.emurmurprimer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import at.velvetix.emurmurprimer.fragment.ModuleListFragment;
import at.velvetix.emurmurprimer.fragment.ProblemFragment;
import at.velvetix.emurmurprimer.fragment.WebLinksFragment;
import at.velvetix.emurmurprimer.fragment.WebViewFragment;
import at.velvetix.emurmurprimer.paid.R;
import at.velvetix.emurmurprimer.state.ELearningModule;
import at.velvetix.emurmurprimer.state.Topic;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.dialogs.ExitTestDialog;

import events.ClearSessionEvent;
import events.OverviewEvent;
import events.ProblemEvent;
import events.SaveTopicEvent;
import events.SessionResetEvent;
import events.TopicTapEvent;

import app.modules.ModuleFragment;
import app.modules.ResultFragment;

import thresholds.BaseActivity;

import viewmodels.ResultViewModel;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import com.google.gson.Gson;

public class ModulesActivity extends BaseActivity implements ExitTestDialog.ExitTestListener {

    protected CompositeDisposable disposables;
    private Unbinder unbinder;

    /**
     * Starts as a never-added instance whose isVisible is false, so back presses pass over it
     * until a WEB_LINKS topic or the restore step replaces it.
     */
    private WebLinksFragment webLinksFragment = new WebLinksFragment();
    /**
     * Null until a PROBLEM topic is shown or one is restored; back and logo presses check for that
     * before reading its state.
     */
    private ProblemFragment problemFragment = null;
    private ResultViewModel viewModel;

    //region Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank_toolbar);
        unbinder = ButterKnife.bind(this);
        disposables = new CompositeDisposable();

        viewModel = new ViewModelProvider(this).get(ResultViewModel.class);
        // Each selected topic opens a module page through openOverviewTopic, whatever its
        // viewType.
        viewModel.getSelectedTopic().observe(this, this::onTopicChanged);

        View toolbar_view = findViewById(R.id.tool_bar);

        View toolbar_back_iv = toolbar_view.findViewById(R.id.toolbar_back_iv);
        toolbar_back_iv.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ModulesActivity.this.onBackPressed();
                    }
                }
        );

        // Tap, overview, save-topic and problem events all carry a Topic and go through the same
        // routeTopic switch, where its viewType decides the screen. A ClearSessionEvent finishes
        // this activity and then publishes SessionResetEvent on the same manager.
        disposables.add(((EMurmurPrimerApp) getApplication()).getSessionManager()
                .observe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (o instanceof TopicTapEvent) {
                        Topic topic = ((TopicTapEvent) o).topic;
                        Timber.d("Tap Event Received :" + topic.heading_2);
                        dispatchTopic(ModulesActivity.this, topic);
                    } else if (o instanceof OverviewEvent) {
                        Topic topic = ((OverviewEvent) o).topic;
                        Timber.d("Overview Event Received :" + topic.heading_2);
                        dispatchTopic(ModulesActivity.this, topic);
                    } else if (o instanceof SaveTopicEvent) {
                        Topic topic = ((SaveTopicEvent) o).topic;
                        Timber.d("Problem Event Received :" + topic.heading_2);
                        dispatchTopic(ModulesActivity.this, topic);
                    } else if (o instanceof ProblemEvent) {
                        Topic topic = ((ProblemEvent) o).topic;
                        Timber.d("Problem Event Received :" + topic.heading_2);
                        dispatchTopic(ModulesActivity.this, topic);
                    } else if (o instanceof ClearSessionEvent) {
                        // finish only schedules the close, so the reset event is still published
                        // afterwards.
                        finish();
                        ((EMurmurPrimerApp) getApplication()).getSessionManager()
                                .publish(new SessionResetEvent());
                    }
                })
        );

        // After recreation the fields point at the restored fragments again, found by their tags.
        if (savedInstanceState != null) {
            // The tags match the class toString values that replaceFragment used. When no
            // web-links fragment was restored, the fresh field instance stays; problemFragment
            // becomes null when none was restored.
            Fragment links = getSupportFragmentManager().findFragmentByTag(WebLinksFragment.class.toString());
            if (links != null) webLinksFragment = (WebLinksFragment) links;
            problemFragment = (ProblemFragment) getSupportFragmentManager().findFragmentByTag(ProblemFragment.class.toString());
        }

        // handle incoming data
        if (savedInstanceState == null && getIntent() != null) {
            String data_ID = getIntent().getStringExtra("dataID");
            int viewType = getIntent().getIntExtra("viewType", Topic.MODULE);
            if (data_ID != null) {
                Topic topic = new Topic();
                topic.dataID = data_ID;
                topic.viewType = viewType;
                routeTopic(topic);
            }
        }

    }

    @Override
    public void onExit(Boolean shouldExit) {
        // true closes the activity. false falls back to the superclass back handling, which
        // bypasses this class's onBackPressed checks so the exit dialog does not open again,
        // unless the activity is already finishing.
        if (shouldExit) {
            finish();
        } else {
            if (!isFinishing()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With one back-stack entry or none the activity closes, since the first screen is itself
        // a back-stack entry. Otherwise the checks run in order: a visible web-links fragment
        // still loading a chapter reloads, and a visible problem fragment in TESTING or RETAKE
        // mode shows the exit dialog with exitAllowed false. Anything else pops one entry. E.g.
        // with stack [module list, problem in TESTING] the count is 2, so the dialog appears and
        // the stack is unchanged.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            if (webLinksFragment != null && webLinksFragment.isVisible() && webLinksFragment.chapterLoading) {
                webLinksFragment.reload();
            } else if (problemFragment != null && problemFragment.isVisible() && viewModel.getProblemProperties().get() != null &&
                    ((viewModel.getProblemProperties().get().getProblemMode() == ProblemFragment.ProblemMode.TESTING ||
                            viewModel.getProblemProperties().get().getProblemMode() == ProblemFragment.ProblemMode.RETAKE))) {
                showExitDialog(false);
            } else {
                super.onBackPressed();
            }
        }
    }

    @OnClick
    public void logoClicked() {
        // The logo leaves the whole activity, so during a TESTING or RETAKE problem it first asks
        // through the dialog with exitAllowed true; in any other state it finishes at once.
        if (problemFragment != null && problemFragment.isVisible() && viewModel.getProblemProperties().get() != null &&
                viewModel.getProblemProperties().get().getProblemMode() != null &&
                (viewModel.getProblemProperties().get().getProblemMode() == ProblemFragment.ProblemMode.TESTING ||
                        viewModel.getProblemProperties().get().getProblemMode() == ProblemFragment.ProblemMode.RETAKE)) {
            showExitDialog(true);
        } else {
            finish();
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
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    //endregion

    private void showExitDialog(Boolean exitAllowed) {
        // A fixed tag built from both class names lets a dialog left over from an earlier press be
        // found and dismissed before a new one is shown. Exceptions during this cleanup are
        // swallowed, and the new dialog is still shown.
        String tag = ModulesActivity.class.getName() + ExitTestDialog.class.getName();
        try {
            FragmentTransaction manager = getSupportFragmentManager().beginTransaction();
            Fragment previous = getSupportFragmentManager().findFragmentByTag(tag);
            if (previous != null) {
                ((DialogFragment) previous).dismiss();
                manager.remove(previous);
            }
            manager.addToBackStack(null);
        } catch (Exception ignored) {
        }

        if (!isFinishing()) {
            ExitTestDialog.newInstance(exitAllowed).show(getSupportFragmentManager(), tag);
        }
    }

    private void onTopicChanged(Topic topic) {
        openOverviewTopic(topic);
    }

    static void dispatchTopic(ModulesActivity context, Topic topic) {
        context.routeTopic(topic);
    }

    //region Fragment Navigation
    private void routeTopic(Topic topic) {
        // viewType picks the fragment to show
        switch (topic.viewType) {
            // Each case puts dataID, and for module, web-links and web pages both headings too,
            // into the new fragment's arguments and then returns; an unlisted viewType shows
            // nothing.
            case Topic.MODULE_LIST: {
                Fragment fragment = new ModuleListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("dataID", topic.dataID);
                fragment.setArguments(bundle);
                replaceFragment(fragment);
                return;
            }

            case Topic.MODULE: {
                Fragment fragment = new ModuleFragment();
                Bundle bundle = new Bundle();
                bundle.putString("dataID", topic.dataID);
                bundle.putString("heading_1", topic.heading_1);
                bundle.putString("heading_2", topic.heading_2);
                fragment.setArguments(bundle);
                replaceFragment(fragment);
                return;
            }

            case Topic.WEB_LINKS: {
                webLinksFragment = new WebLinksFragment();
                Bundle bundle = new Bundle();
                bundle.putString("dataID", topic.dataID);
                bundle.putString("heading_1", topic.heading_1);
                bundle.putString("heading_2", topic.heading_2);
                webLinksFragment.setArguments(bundle);
                replaceFragment(webLinksFragment);
                return;
            }

            case Topic.PROBLEM: {
                problemFragment = new ProblemFragment();
                Bundle bundle = new Bundle();
                bundle.putString("dataID", topic.dataID);
                problemFragment.setArguments(bundle);
                replaceFragment(problemFragment);
                return;
            }

            case Topic.RESULT: {
                Fragment fragment = new ResultFragment();
                Bundle bundle = new Bundle();
                bundle.putString("dataID", topic.dataID);
                fragment.setArguments(bundle);
                // Popping first makes the result take the place of the top entry. E.g. stack
                // [module, problem] becomes [module] and then [module, result], so back from the
                // result skips the finished problem.
                popBackStackSafely();
                replaceFragment(fragment);
                return;
            }

            case Topic.WEB: {
                Fragment fragment = new WebViewFragment();
                Bundle bundle = new Bundle();
                bundle.putString("dataID", topic.dataID);
                bundle.putString("heading_1", topic.heading_1);
                bundle.putString("heading_2", topic.heading_2);
                fragment.setArguments(bundle);
                replaceFragment(fragment);
                return;
            }
        }
    }

    private void replaceFragment(Fragment fragment) {
        // Yields e.g. "class at.velvetix.emurmurprimer.fragment.ProblemFragment", the same tag the
        // restore step in onCreate looks up.
        String tag = fragment.getClass().toString();
        Timber.d("/ openClassroom: " + tag);
        try {
            getSupportFragmentManager()
                    .beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.content, fragment, tag)
                    .setCustomAnimations(R.anim.my_fade_in, R.anim.my_fade_out, R.anim.my_fade_in, R.anim.my_fade_out)
                    .commit();
        } catch (IllegalStateException e) {
            // the transaction is dropped when it cannot be committed
        }
    }

    public void popBackStackSafely() {
        // popBackStack only queues the pop, but it can still throw IllegalStateException after the
        // state is saved; that is swallowed.
        try {
            getSupportFragmentManager().popBackStack();
        } catch (IllegalStateException e) {
            // the back stack stays as it is when popping fails
        }
    }

    private void openOverviewTopic(Topic topic) {
        Gson gson = new Gson();

        Fragment fragment;
        Bundle bundle;

        ELearningModule module = null;
        // dataID may hold an ELearningModule as JSON. A null or unparsable value leaves module
        // null and the view model's module unchanged, but the module page still opens with the raw
        // dataID.
        try {
            module = gson.fromJson(topic.dataID, ELearningModule.class);
        } catch (Exception ignored) {
        }

        if (module != null) {
            viewModel.setModule(module);
        }

        fragment = new ModuleFragment();
        bundle = new Bundle();
        bundle.putString("dataID", topic.dataID);
        bundle.putString("heading_1", topic.heading_1);
        bundle.putString("heading_2", topic.heading_2);

        fragment.setArguments(bundle);
        replaceFragment(fragment);
    }

    public void finishWithShop() {
        Intent intent = new Intent();
        intent.putExtra("OPEN_SHOP", true);
        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }
    //endregion
}
