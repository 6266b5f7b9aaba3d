/*
 * Swaps topic screens in one content container: a list, a web page or a background-reading list,
 * picked by a Topic's viewType in showTopic. Topics come from the starting intent's dataID and
 * viewType, or from TopicTapEvents on the app's session manager stream. Every shown topic becomes
 * a back-stack entry. Background reading runs in BRActivity; when it replies with OPEN_SHOP or
 * OPEN_HOME, the launcher callback passes the same flag to this activity's own caller and
 * finishes.
 */
package at.velvetix.emurmurprimer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import at.velvetix.emurmurprimer.bgreading.BRActivity;
import at.velvetix.emurmurprimer.fragment.WebViewFragment;
import at.velvetix.emurmurprimer.paid.R;
import at.velvetix.emurmurprimer.state.Topic;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import events.TopicTapEvent;

import app.modules.BackgroundReadingFragment;
import modules.TopicListFragment;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import com.google.gson.Gson;

public class ListWebActivity extends AppCompatActivity {

    /**
     * Holds the session subscription so onDestroy can dispose it and stop events from reaching a
     * destroyed activity.
     */
    protected CompositeDisposable disposables;
    private Unbinder unbinder;

    /**
     * Null until registerResultLauncher runs at the end of onCreate; openBgReading depends on it
     * being set by then.
     */
    ActivityResultLauncher<Intent> resultLauncher;

    //region Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank_toolbar);
        unbinder = ButterKnife.bind(this);
        disposables = new CompositeDisposable();

        View toolbar_view = findViewById(R.id.tool_bar);

        View toolbar_back_iv = toolbar_view.findViewById(R.id.toolbar_back_iv);
        // The toolbar arrow goes through onBackPressed, so it follows the same last-entry rule as
        // the system back key.
        toolbar_back_iv.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ListWebActivity.this.onBackPressed();
                    }
                }
        );

        // Only TopicTapEvent is handled; other events on the stream are ignored. observeOn
        // delivers events on the main thread, where showTopic works with the fragment manager.
        disposables.add(((EMurmurPrimerApp) getApplication()).getSessionManager()
                .observe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (o instanceof TopicTapEvent) {
                        Topic topic = ((TopicTapEvent) o).topic;
                        Timber.d("Tap Event Received :" + topic.heading_2);
                        dispatchTopic(ListWebActivity.this, topic);
                    }
                })
        );

        // handle incoming data
        if (savedInstanceState == null && getIntent() != null) {
            String data_ID = getIntent().getStringExtra("dataID");
            int viewType = getIntent().getIntExtra("viewType", Topic.LIST);
            if (data_ID != null) {
                Topic topic = new Topic();
                topic.dataID = data_ID;
                topic.viewType = viewType;
                showTopic(topic);
            }
        }

        registerResultLauncher();
    }

    private void registerResultLauncher() {
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Other result codes, such as RESULT_CANCELED when the user backs out of
                        // BRActivity, change nothing. E.g. a RESULT_OK reply with OPEN_SHOP=true
                        // makes this activity set the same flag as its own result and finish;
                        // OPEN_HOME below is relayed the same way.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            boolean shouldGoToShop = false;
                            if (result.getData() != null) {
                                shouldGoToShop = result.getData().getBooleanExtra("OPEN_SHOP", false);
                            }

                            if (shouldGoToShop) {
                                Intent intent = new Intent();
                                intent.putExtra("OPEN_SHOP", true);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }

                            boolean should_show_dashboard = false;
                            if (result.getData() != null) {
                                should_show_dashboard = result.getData().getBooleanExtra("OPEN_HOME", false);
                            }

                            if (should_show_dashboard) {
                                Intent intent = new Intent();
                                intent.putExtra("OPEN_HOME", true);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        }
                    }
                }
        );
    }

    @Override
    public void onBackPressed() {
        // The first topic is also a back-stack entry, so popping it would leave an empty
        // container; with one entry or none the activity finishes instead. E.g. a list followed by
        // a web page makes 2 entries: back returns to the list, and back again closes the
        // activity.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick
    public void logoClicked() {
        Intent intent = new Intent();
        intent.putExtra("OPEN_HOME", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        // Applied after finish so each finish call here, relayed results included, fades instead
        // of using the default animation.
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

    static void dispatchTopic(ListWebActivity context, Topic topic) {
        context.showTopic(topic);
    }

    //region Fragment Navigation
    private void showTopic(Topic topic) {
        // viewType picks the fragment to show
        switch (topic.viewType) {
            // Each case hands dataID, and for WEB both headings, to a new fragment through its
            // arguments and then returns; a viewType not listed here shows nothing.
            case Topic.LIST: {
                Fragment fragment = new TopicListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("dataID", topic.dataID);
                fragment.setArguments(bundle);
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

            case Topic.BR_LIST: {
                Fragment fragment = new BackgroundReadingFragment();
                Bundle bundle = new Bundle();
                bundle.putString("dataID", topic.dataID);
                fragment.setArguments(bundle);
                replaceFragment(fragment);
                return;
            }
        }
    }

    private void replaceFragment(Fragment fragment) {
        // getClass().toString() gives e.g. "class modules.TopicListFragment", so each fragment
        // kind gets one fixed tag.
        String tag = fragment.getClass().toString();
        Timber.d("/ openClassroom: " + tag);
        try {
            // commit throws IllegalStateException once the activity's state has been saved; in
            // that case the topic stays unshown and no back-stack entry is added.
            getSupportFragmentManager()
                    .beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.content, fragment, tag)
                    .commit();
        } catch (IllegalStateException e) {
            // the transaction is dropped when it cannot be committed
        }
    }

    /**
     * The topic goes to BRActivity as the string from gson.toJson(topic) under "TOPIC_ID". The reply
     * comes back through resultLauncher, which onCreate has already registered.
     */
    public void openBgReading(Topic topic) {
        final Intent intent = new Intent(this, BRActivity.class);
        Gson gson = new Gson();
        intent.putExtra("TOPIC_ID", gson.toJson(topic));
        resultLauncher.launch(intent);
    }

    public void finishWithShop() {
        // Sets the same OPEN_SHOP result that the launcher callback relays, so this activity's
        // caller reads the same flag either way.
        Intent intent = new Intent();
        intent.putExtra("OPEN_SHOP", true);
        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }
    //endregion
}
