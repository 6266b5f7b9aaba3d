/*
 * Drives the home screen: the login status decides whether the progress bar, the modules layout or
 * the certificate layout shows. Two CE buttons take their text, color and click action from the
 * user's CE state. onCreate makes the disposable container and the activity-scoped MainViewModel.
 * onCreateView inflates the data binding and attaches LiveData observers tied to the view
 * lifecycle. onResume subscribes to session events and throttled card taps, and onPause clears
 * those subscriptions. CE changes arrive through the CE flag LiveData and through CeStatusEvent,
 * and both end in updateCeButtons, which reads the user manager afresh each time.
 */
package at.velvetix.emurmurprimer.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import at.velvetix.emurmurprimer.EMurmurPrimerApp;
import at.velvetix.emurmurprimer.paid.R;

import thresholds.BaseLoginFragment;

import io.reactivex.functions.Consumer;

import app.databinding.HomeContentBinding;

import events.CeStatusEvent;

import java.util.concurrent.TimeUnit;

import state.LoginStatus;

import main.MainViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import com.jakewharton.rxbinding3.view.RxView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class HomeFragment extends BaseLoginFragment {
	private CompositeDisposable disposables;

	private MainViewModel viewModel;
	private HomeContentBinding binding;

	/**
	 * Positive dialog action: dismisses the dialog first, then records that the CE info was shown.
	 */
	private void onLearnMoreClicked(DialogInterface dialog, int which) {
		dialog.dismiss();
		markInfoShown();
	}

	private static void onCancelClicked(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	/**
	 * Exactly one of the three areas is visible: LOADING shows only the progress bar, SUCCESS only
	 * the modules layout, and any other status the certificate layout.
	 */
	private void updateState(LoginStatus loginStatus) {
		if (loginStatus.equals(LoginStatus.LOADING)){
			binding.progressBar.setVisibility(View.VISIBLE);
			binding.certificateModulesLayout.setVisibility(View.GONE);
			binding.certificateLayout.setVisibility(View.GONE);
		}else if (loginStatus.equals(LoginStatus.SUCCESS)){
			binding.progressBar.setVisibility(View.GONE);
			binding.certificateModulesLayout.setVisibility(View.VISIBLE);
			binding.certificateLayout.setVisibility(View.GONE);
		}else {
			binding.progressBar.setVisibility(View.GONE);
			binding.certificateModulesLayout.setVisibility(View.GONE);
			binding.certificateLayout.setVisibility(View.VISIBLE);
		}
	}

	private void onRefreshClicked(View view) {
		viewModel.refresh();
	}

	/**
	 * The flag value is ignored; the buttons are recomputed from the user manager instead.
	 */
	private void onFlagChanged(Boolean isLocked){
		updateCeButtons();
	}

	/**
	 * Installed in place of the dialog listener, so a tap on a disabled button does nothing.
	 */
	private static void onEarnCreditsDisabledClick(View view) {
	}

	private void onEarnCreditsClicked(View view) {
		showCeDialog();
	}

	private static void onInterestedDisabledClick(View view) {
	}

	private void onInterestedClicked(View view) {
		showCeDialog();
	}

	/**
	 * Update the buttons according to state
	 */
	private void updateCeButtons() {
		// Skips all work when called before onCreateView has created the binding.
		if (binding != null) {
			boolean earnCreditsButtonEnabled = false;
			boolean interestedButtonEnabled;
			String earnCreditsText;
			String interestedText;
			// The first button depends on completion and expiry, and it opens the dialog only when
			// CE is also unlocked. Example: not completed, not expired and locked gives the
			// eligible text in green, while the second button shows the earn text in gray with a
			// no-op action.
			if (!userManager.isCeCompleted() && !userManager.isCeExpired()) {
				earnCreditsText = getString(R.string.CE_eligible);
				earnCreditsButtonEnabled = true;
				if (!userManager.isCeLocked()){
					binding.item2Sub3.setOnClickListener(this::onEarnCreditsClicked);
				}
			} else {
				earnCreditsText = getString(R.string.Earn_your_CE_credits);
				binding.item2Sub3.setOnClickListener(HomeFragment::onEarnCreditsDisabledClick);
			}
			binding.item2Sub3.setText(earnCreditsText);
			binding.item2Sub3.setVisibility(View.VISIBLE);
			// The second button depends only on the lock: locked gives the earn text and no
			// action, unlocked gives the eligible text and the dialog.
			if (userManager.isCeLocked()) {
				interestedButtonEnabled = false;
				interestedText = getString(R.string.Earn_your_CE_credits);
				binding.interestedButton.setOnClickListener(HomeFragment::onInterestedDisabledClick);
			} else {
				interestedText = getString(R.string.CE_eligible);
				interestedButtonEnabled = true;
				if (!userManager.isCeLocked()){
					binding.interestedButton.setOnClickListener(this::onInterestedClicked);
				}
			}
			binding.interestedButton.setText(interestedText);
			binding.interestedButton.setVisibility(View.VISIBLE);
			if (earnCreditsButtonEnabled) {
				// Sets the color only: enabled buttons are green and disabled ones dark gray.
				// requireContext throws if the fragment is detached.
				binding.item2Sub3.setTextColor(ContextCompat.getColor(requireContext(), R.color.green));
			}else{
				binding.item2Sub3.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_dark_gray));
			}
			if (interestedButtonEnabled) {
				binding.interestedButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.green));
			}else{
				binding.interestedButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_dark_gray));
			}
		}
	}

	/**
	 * Start listening to incoming events.
	 */
	private void subscribeToEvents() {
		// Session events come from the application's session manager. observeOn(main thread) is
		// needed because updateCeButtons touches views. Only CeStatusEvent instances cause a
		// refresh, and other events are ignored.
		disposables.add(((EMurmurPrimerApp)getActivity().getApplication()).getSessionManager()
				.observe()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						if (o instanceof CeStatusEvent){
							updateCeButtons();
						}
					}
				})
		);

		// Taps on each card area are throttled to one per two seconds and only set a flag in the
		// shared view model.
		disposables.add(RxView.clicks(binding.headingsLayout)
				.throttleFirst(2L, TimeUnit.SECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						if (viewModel != null){
							viewModel.getHeadingsClicked().setValue(Boolean.TRUE);
						}
					}
				})
		);

		disposables.add(RxView.clicks(binding.backgroundLayout)
				.throttleFirst(2L, TimeUnit.SECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						if (viewModel != null){
							viewModel.getBackgroundClicked().setValue(Boolean.TRUE);
						}
					}
				})
		);

		disposables.add(RxView.clicks(binding.cardView)
				.throttleFirst(2L, TimeUnit.SECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						if (getActivity() != null && viewModel != null){
							viewModel.getCardClicked().setValue(Boolean.TRUE);
						}
					}
				})
		);
	}

	/**
	 * Saves that the CE info was shown once
	 */
	private void markInfoShown() {
		// postValue hands the update to the main thread, so observers see it a little later rather
		// than at once.
		viewModel.getCeInfoShown().postValue(Boolean.TRUE);
	}

	/**
	 * Displays the dialog asking if the user wants to learn more about CE
	 */
	private void showCeDialog() {
		if (getContext() != null) {
			MaterialAlertDialogBuilder stBuilder = new MaterialAlertDialogBuilder(getContext());
			// Learn more records the info as shown, while Cancel only dismisses and records
			// nothing.
			stBuilder.setMessage(getString(R.string.Interested_in_CE)).setPositiveButton(getString(R.string.Learn_more),
					this::onLearnMoreClicked).setNegativeButton(getString(R.string.btn_Cancel), HomeFragment::onCancelClicked).show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		disposables = new CompositeDisposable();
		// Scoped to the activity, so this fragment shares its MainViewModel with the activity's
		// other fragments. It is created here so it exists before onCreateView observes it.
		viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(MainViewModel.class);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);



		// Fills the buttons right away from the user manager, before any observer fires.
		updateCeButtons();

		// Observers bound to the view lifecycle stop with the view, so a recreated view registers
		// fresh ones without stacking.
		viewModel.getLoginStatus().observe(getViewLifecycleOwner(), this::updateState);

		binding.retryButton.setOnClickListener(this::onRefreshClicked);

		// getMainViewModel is inherited; whenever its CE flag changes, the buttons are recomputed.
		getMainViewModel().getCeFlag().observe(getViewLifecycleOwner(), this::onFlagChanged);

		return binding.getRoot();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// dispose() is final, and anything added afterwards is disposed at once; this is only done
		// when the fragment itself is destroyed.
		if (disposables != null && !disposables.isDisposed()) {
			disposables.dispose();
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// clear() drops the subscriptions but keeps the container usable for the next onResume.
		disposables.clear();
	}

	@Override
	public void onResume() {
		super.onResume();

		// The event and click subscriptions exist only while resumed. updateCeButtons runs
		// afterwards to pick up CE changes made while paused, when there was no event
		// subscription.
		subscribeToEvents();

		updateCeButtons();
	}


}
