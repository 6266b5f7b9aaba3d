/*
 * Shows the about screen: the app version followed by the user's role codes, and a row of buttons.
 * Four buttons only set a flag in the activity-wide MainViewModel. The privacy, feedback and share
 * buttons act directly by opening a web page, an email app or the share helper. onCreateView
 * inflates the layout, binds the views and fills the version text once. onResume subscribes one
 * throttled click stream per button into a CompositeDisposable, onPause clears it and onDestroy
 * disposes it. onDestroyView releases the bound views through the Unbinder.
 */
package at.velvetix.emurmurprimer.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import at.velvetix.emurmurprimer.data.enums.Role;
import at.velvetix.emurmurprimer.paid.R;

import thresholds.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.functions.Consumer;

import com.google.android.material.button.MaterialButton;

import java.util.concurrent.TimeUnit;

import util.ShareHelper;

import main.MainViewModel;

import kotlin.Unit;
import io.reactivex.disposables.CompositeDisposable;
import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.observers.DisposableObserver;
import de.cketti.mailto.EmailIntentBuilder;

public class AboutFragment extends BaseFragment {

	/**
	 * Activity-scoped view model; click handlers write Boolean.TRUE into its LiveData fields so
	 * observers in the activity can react, and they skip the write while this is still null.
	 */
	MainViewModel viewModel;

	@BindView(R.id.privacy_tv)
	MaterialButton privacy_polivy_tv;

	@BindView(R.id.app_version_tv)
	TextView app_version_tv;

	@BindView(R.id.about_share_app_tv)
	TextView about_share_app_tv;

	@BindView(R.id.about_app_tv)
	MaterialButton about_app_tv;

	@BindView(R.id.about_about_emurmur_tv)
	MaterialButton about_about_emurmur_tv;

	@BindView(R.id.about_terms_tv)
	MaterialButton about_terms_tv;

	@BindView(R.id.about_Send_Feedback_tv)
	MaterialButton about_Send_Feedback_tv;

	@BindView(R.id.about_licenses_tv)
	MaterialButton about_licenses_tv;
	/**
	 * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound
	 * view fields again.
	 */
	private Unbinder unbinder;
	/**
	 * Holds the click subscriptions: cleared on pause so onResume can add a fresh set, and
	 * disposed for good in onDestroy.
	 */
	private CompositeDisposable disposables;

	/**
	 * Returns the current role(s) as a string
	 *
	 * @return the current role(s)
	 */
	private String buildRoleSuffix() {
		// Stays empty when there is no user or the user has no roles. Example: roles with codes X
		// and Y give " - R X, Y", and a single role Z gives " - R Z".
		String s = "";
		if (userManager.getUserPojo() != null && !userManager.getUserPojo().Roles.isEmpty()) {
			StringBuilder builder = new StringBuilder();
			for (Role role : userManager.getUserPojo().Roles) {
				// Only entries after the first get a leading comma and space, so the list never
				// starts with a separator.
				if (builder.length() > 0) {
					builder.append(", " + role.getCode());
				}else {
					builder.append(role.getCode());
				}
			}
			// Roles whose codes are all empty leave the builder empty, and then no suffix is
			// added.
			if (builder.length() > 0) {
				s = " - R " +  builder.toString();
			}
		}
		return s;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_about, container, false);
		// Fills every @BindView field from rootView, so it must run before any of those fields is
		// used below.
		unbinder = ButterKnife.bind(this, rootView);
		disposables = new CompositeDisposable();
		// Scoped to the activity, so this fragment shares one MainViewModel with other fragments
		// of the same activity using the same factory.
		viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(MainViewModel.class);

		//Get the app version
		PackageInfo pInfo = null;
		// Looks up this app's own package; if that fails the trace is printed and the version text
		// keeps its layout value.
		try {
			pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (pInfo != null) {
			String version = pInfo.versionName;
			String[] versionParts = version.split("\\.");
			if (versionParts.length > 0) {
				version = versionParts[0];
			}
			if (versionParts.length > 1) {
				version = version + "." + versionParts[1];
			}
			if (versionParts.length > 2) {
				version = version + "." + versionParts[2];
			}
			// Example: with version 2.5.1 and one role X, the text is the about_version string
			// followed by " 2.5.1 - R X".
			app_version_tv.setText(getString(R.string.about_version) + " " + version + buildRoleSuffix());
		}

		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// dispose() ends the container for good, and anything added later is disposed at once;
		// that is why onPause uses clear() instead.
		if (disposables != null && !disposables.isDisposed()) {
			disposables.dispose();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the bound view fields; the binding object throws if this runs a second time.
		unbinder.unbind();
	}

	@Override
	public void onPause() {
		super.onPause();

		// Drops every click subscription while paused but keeps the container usable, so the next
		// onResume adds one new set and nothing is doubled.
		disposables.clear();
	}

	@Override
	public void onResume() {
		super.onResume();

		//Bind click actions
		bindClickListeners();


	}

	/**
	 * Returns its input unchanged so it fits the stream chain; the subscriber below ignores every
	 * event, including errors. A failed launch shows a message here, so the stream goes on.
	 */
	private Unit openPrivacyPolicy(Unit value) throws Exception {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/en-us/home/legal/website-privacy-statement/"));
		// startActivity throws ActivityNotFoundException when no installed app can handle the view
		// intent; catching it here keeps the exception out of the map step.
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getActivity(), getString(R.string.an_error_occurred_please_try_again), Toast.LENGTH_SHORT).show();
		}
		return value;
	}

	private void bindClickListeners(){
		// throttleFirst passes the first click and drops the rest for one second. For example,
		// taps at 0 ms, 400 ms and 1200 ms deliver only the first and the third.
		disposables.add(RxView.clicks(about_app_tv)
				.throttleFirst(1L, TimeUnit.SECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						if (viewModel != null){
							// RxView emits clicks on the main thread, which LiveData.setValue
							// requires.
							viewModel.getAboutAppClicked().setValue(Boolean.TRUE);
						}
					}
				}));

		disposables.add(RxView.clicks(about_about_emurmur_tv)
				.throttleFirst(1L, TimeUnit.SECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						if (viewModel != null){
							viewModel.getAboutEmurmurClicked().setValue(Boolean.TRUE);
						}
					}
				}));

		disposables.add(RxView.clicks(about_terms_tv)
				.throttleFirst(1L, TimeUnit.SECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						if (viewModel != null){
							viewModel.getTermsClicked().setValue(Boolean.TRUE);
						}
					}
				}));

		// The work runs inside map, so it happens once per throttled click even though the
		// observer below does nothing.
		disposables.add(RxView.clicks(privacy_polivy_tv)
				.throttleFirst(1L, TimeUnit.SECONDS)
				.map(this::openPrivacyPolicy)
				.subscribeWith(new DisposableObserver<Unit>() {
					@Override
					public void onNext(Unit o) {

					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				}));

		disposables.add(RxView.clicks(about_licenses_tv)
				.throttleFirst(1L, TimeUnit.SECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						if (viewModel != null){
							viewModel.getLicensesClicked().setValue(Boolean.TRUE);
						}
					}
				}));

		disposables.add(RxView.clicks(about_Send_Feedback_tv)
				.throttleFirst(1L, TimeUnit.SECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						// Skips the click once the fragment is detached, since both the feedback
						// email and the share helper need the activity.
						if (getActivity() != null){
							sendFeedback();
						}
					}
				}));

		disposables.add(RxView.clicks(about_share_app_tv)
				.throttleFirst(1L, TimeUnit.SECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						if (getActivity() != null){
							ShareHelper.shareApp(getActivity());
						}
					}
				}));
	}

	/**
	 * Sends a feedback email
	 */
	void sendFeedback() {
		// The isFinishing check keeps the email app and the toast from being started on an
		// activity that is closing.
		if (getActivity() != null && !getActivity().isFinishing()) {
			EmailIntentBuilder builder = EmailIntentBuilder.from(getActivity()).to(getString(R.string.about_email)) //Set the email address
					.subject(getString(R.string.feedback_email_subject)); //Set a subject
			// When start() is false, the user sees the no-email-client message instead.
			if (!builder.start()) {
				Toast.makeText(getActivity(), getString(R.string.feedback_there_is_no_email_client_instlled), Toast.LENGTH_SHORT)
						.show();
			}
		}
	}
}
