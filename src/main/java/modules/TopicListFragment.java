/*
 * Inflates a data-bound list, attaches an ItemsViewModel scoped to this fragment, and fills a
 * TopicAdapter from one reactive load. The load runs on io and updates the heading and items on
 * the main thread, and its subscription is dropped when the view is destroyed. Taps on non-null
 * items are published through the application's session manager.
 */
package modules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Arrays;

import app.databinding.ListBinding;
import app.modules.ItemsViewModel;
import app.modules.TopicAdapter;
import at.velvetix.emurmurprimer.EMurmurPrimerApp;
import at.velvetix.emurmurprimer.paid.R;
import at.velvetix.emurmurprimer.state.Topic;
import events.TopicTapEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import thresholds.BaseLoginFragment;
import timber.log.Timber;

/**
 * A list of topics (viewType 1): the topic named by dataID is loaded and its sub-topics listed;
 * a tap is posted as TopicTapEvent for the host activity to open.
 */
public class TopicListFragment extends BaseLoginFragment {

    private ListBinding binding;
    private TopicAdapter adapter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_topic, container, false);
        // Scoped to this fragment through viewModelFactory, so the model lives as long as the
        // fragment rather than its view.
        binding.setViewModel(new ViewModelProvider(this, viewModelFactory).get(ItemsViewModel.class));
        // Using the view's lifecycle owner stops bound LiveData from updating a destroyed view
        // while the fragment sits on the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        adapter = new TopicAdapter(getContext(), new ArrayList<>(), getAuthenticationState());
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            Topic topic = adapter.getItem(position);
            if (topic != null) {
                ((EMurmurPrimerApp) requireActivity().getApplication()).getSessionManager()
                        .publish(new TopicTapEvent(topic));
            }
        });

        String dataID = getArguments() != null ? getArguments().getString("dataID") : null;
        // Without a dataID there is nothing to load, so the activity is closed. The root is still
        // returned so that view creation completes while the activity finishes.
        if (dataID == null || dataID.isEmpty()) {
            requireActivity().finish();
            return binding.getRoot();
        }
        disposables.add(getRepository().loadTopicsDefault(getActivity(), dataID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topic -> {
                    binding.headingInclude.headingOneText.setText(topic.heading_2);
                    // Clearing and then adding replaces the list on each emission. A topic whose
                    // sub-topics are null leaves the list empty.
                    adapter.clear();
                    if (topic.topics != null) adapter.addAll(Arrays.asList(topic.topics));
                }, e -> Timber.e("loadTopic onError" + e)));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops a late result from writing into a binding whose view is gone.
        disposables.clear();
        super.onDestroyView();
    }
}
