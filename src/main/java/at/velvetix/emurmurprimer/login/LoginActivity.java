/*
 * Serves as the first login screen: it offers email login or account creation, shows the app
 * version and builds a text with terms and privacy links. Link taps post true to LoginViewModel
 * live data, and the activity's observers then open the terms or privacy page, or a no-network
 * dialog when offline. On creation it shows a notification dialog from the intent extras. From
 * Android 13 on, it asks for the notification permission on each start until it is granted.
 */
package at.velvetix.emurmurprimer.login;

import app.ce.ui.NetworkUtils;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.dialogs.MessageDialog;
import app.dialogs.NoNetworkDialog;

import app.login.LoginViewModel;

import at.velvetix.emurmurprimer.EMurmurPrimerApp;
import at.velvetix.emurmurprimer.PrivacyPolicyActivity;
import at.velvetix.emurmurprimer.SplashActivity;
import at.velvetix.emurmurprimer.TermsOfUseActivity;
import at.velvetix.emurmurprimer.paid.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class LoginActivity extends AppCompatActivity {

	@BindView(R.id.login_continue_with_email_tv)
	TextView login_continue_with_email_tv;
	@BindView(R.id.login_create_account_tv)
	TextView login_create_account_tv;
	@BindView(R.id.login_continuing_Terms_tv)
	TextView login_continuing_Terms_tv;
	@BindView(R.id.app_version_tv)
	TextView app_version_tv;

	/**
	 * Obtained from the application's component factory in onCreate.
	 */
	LoginViewModel viewModel;

	/**
	 * Adapts a View.OnClickListener to a ClickableSpan so lambdas can serve as link actions.
	 */
	private static class ListenerClickableSpan extends ClickableSpan {

		private final View.OnClickListener listener;

		public ListenerClickableSpan(View.OnClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(View view) {
			listener.onClick(view);

		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// The cast requires the application object to be EMurmurPrimerApp; its component supplies
		// the factory that builds LoginViewModel.
		viewModel = new ViewModelProvider(this, ((EMurmurPrimerApp) getApplication()).getComponent().getViewModelFactory()).get(LoginViewModel.class);

		ButterKnife.bind(this);
		
		// Runs after ButterKnife.bind, because it uses the bound terms view.
		setupTermsText(login_continuing_Terms_tv);

		// The posted Boolean is ignored; any value posted to these live data opens the matching
		// page.
		viewModel.getPrivacyRequested().observe(this,this::onPrivacyStatusChanged);
		viewModel.getTermsRequested().observe(this,this::onTermsStatusChanged);

		String newText = getString(R.string.login_create_an_account);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
			login_create_account_tv.setText( newText );
		}else{
			login_create_account_tv.setText(newText);
		}

		// Stays null if the package lookup fails, and the version label then keeps its layout
		// text.
		PackageInfo pInfo = null;
		try {
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		if(pInfo != null) {
			String version = pInfo.versionName;
			String versionArr[] = version.split("\\.");
			String finalVersion = version;
			if(versionArr.length > 0){
				finalVersion = versionArr[0];
			}
			if(versionArr.length > 1){
				finalVersion += "."+versionArr[1];
			}
			if(versionArr.length > 2){
				finalVersion += "."+versionArr[2];
			}
			// Label text is the about_version string, a space, then the trimmed version.
			app_version_tv.setText(getString(R.string.about_version)+" "+finalVersion);
		}

		handleNotificationIntent();
	}

	/**
	 * Shows the notification passed in the intent extras as a dialog
	 */
	private void handleNotificationIntent() {
		String title = getIntent().getStringExtra("notification_title");
		String body = getIntent().getStringExtra("notification_body");
		
		// A dialog is shown only when both a title and a body are present.
		if (title != null && body != null) {
			MessageDialog dialog = MessageDialog.newInstance(title, body);
			dialog.show(getSupportFragmentManager(), 
				LoginActivity.class.getName() + MessageDialog.class.getName());
			
			// Remove the extras once the dialog is shown
			getIntent().removeExtra("notification_title");
			getIntent().removeExtra("notification_body");
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
		// request; request code 0.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			if (checkSelfPermission("android.permission.POST_NOTIFICATIONS")
					!= PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 0);

			}

		}
	}

	/**
	 * Both click handlers are attached by the generated view binding.
	 */
	@OnClick(R.id.login_continue_with_email_tv)
	void login_continue_with_email_tv(){
		openEmailLogin();
	}

	@OnClick(R.id.login_create_account_tv)
	void login_create_account_tv(){
		openCreateAccount();
	}

	private void openEmailLogin(){
		Intent loginIntent = new Intent(this, LoginEmailActivity.class);
		startActivity(loginIntent);
	}

	private void openCreateAccount(){
		Intent createAccount = new Intent(this, LoginCreateEmailActivity.class);
		startActivity(createAccount);
	}

	/**
	 * Builds the linked text, sets it on the terms view and makes its spans tappable.
	 */
	private void setupTermsText(TextView textView){
		SpannableString text = createLinkText(getString(R.string.by_continuing_terms_of_use),
				v -> onTermsLinkClicked(v),
				v -> onPrivacyLinkClicked(v)
		);
		
		if (login_continuing_Terms_tv != null) {
			if (text != null)
				login_continuing_Terms_tv.setText(text);
			makeLinksClickable(login_continuing_Terms_tv);
		}

	}

	/**
	 * The value is not read; every change opens the privacy page or the offline dialog.
	 */
	private void onPrivacyStatusChanged(Boolean success){
		openPrivacyOrSplash();
	}
	private void onTermsStatusChanged(Boolean success){
		openTermsOrSplash();
	}

	private void onTermsLinkClicked(View v) {
		// Goes through the view model instead of opening the page directly; the observer
		// registered in onCreate then calls openTermsOrSplash.
		if (viewModel != null) viewModel.getTermsRequested().postValue(true);
	}

	private void onPrivacyLinkClicked(View v) {
		if (viewModel != null) viewModel.getPrivacyRequested().postValue(true);
	}

	private void makeLinksClickable(TextView textView) {
		// Without LinkMovementMethod, taps on ClickableSpans never reach onClick; it is set only
		// if missing and the view allows link clicks.
		final MovementMethod movementMethod = textView.getMovementMethod();
		if ((movementMethod == null || !(movementMethod instanceof LinkMovementMethod)) && textView.getLinksClickable()) {
			textView.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}

	// The link spans cover fixed character ranges of the given text
	private SpannableString createLinkText(CharSequence text, View.OnClickListener clickTerms,View.OnClickListener clickPrivacy ) {
		SpannableString str = new SpannableString(text);
		// Terms covers characters 85 to 96 and privacy 102 to 115 (ends exclusive); the text must
		// be at least 116 characters, or setSpan throws IndexOutOfBoundsException, and each
		// translation must place the link words at these offsets.
		str.setSpan(new ListenerClickableSpan(clickTerms), 85, 97, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		str.setSpan(new ListenerClickableSpan(clickPrivacy), 102, 116, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		return str;
	}
	
	/**
	 * Does nothing while the activity is finishing; offline, it shows NoNetworkDialog instead of
	 * the privacy page.
	 */
	public void openPrivacyOrSplash(){
		//check if there is internet, so the privacy can be shown
		// without a connection a dialog is shown instead
		if(!isFinishing()){
			if(NetworkUtils.isNetworkAvailable(getBaseContext())){
				startActivity(new Intent(this,PrivacyPolicyActivity.class));
			}else{
				if(!isFinishing()) {
					NoNetworkDialog.newInstance().show(getSupportFragmentManager() ,
							SplashActivity.class.getName() + NoNetworkDialog.class.getName());
				}
			}
		}
	}

	/**
	 * Same flow as openPrivacyOrSplash, but opens the terms page.
	 */
	public void openTermsOrSplash(){
		//check if there is internet, so the terms can be shown
		// without a connection a dialog is shown instead
		if(!isFinishing()){
			if(NetworkUtils.isNetworkAvailable(getBaseContext())){
				startActivity(new Intent(this,TermsOfUseActivity.class));
			}else{
				if(!isFinishing()) {
					NoNetworkDialog.newInstance().show(getSupportFragmentManager(),
							SplashActivity.class.getName() + NoNetworkDialog.class.getName());
				}
			}
		}
	}

}
