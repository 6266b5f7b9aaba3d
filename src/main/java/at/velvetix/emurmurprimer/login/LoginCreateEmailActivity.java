/*
 * Lets the user enter an email address to create an account. The address reaches
 * viewModel.submitEmail from the Continue button or from the keyboard's done or enter action. The
 * view model answers through live data: error strings become toasts, emailNotAllowed opens a
 * dialog whose closing finishes the activity, loginStatus toggles the progress bar and emailResult
 * opens LoginCreatePassActivity. That screen receives the email and the user serialized as JSON.
 */
package at.velvetix.emurmurprimer.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.dialogs.EmailNotAllowedDialog;

import app.login.LoginCreateEmailViewModel;

import at.velvetix.emurmurprimer.data.pojo.User_POJO;
import at.velvetix.emurmurprimer.paid.R;

import app.session.EmailResult;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import state.LoginStatus;

import thresholds.BaseLoginActivity;

/**
 * Implements the dialog listener so that closing the email-not-allowed dialog calls
 * onDialogClosed.
 */
public class LoginCreateEmailActivity extends BaseLoginActivity implements EmailNotAllowedDialog.OnEmailDialogDismissedListener {
	@BindView(R.id.login_email_et)
	TextInputEditText email_et;
	@BindView(R.id.login_Cancel_tv)
	TextView start_login_Cancel_tv;
	@BindView(R.id.login_Continue_tv)
	TextView start_login_Continue_tv;
	@BindView(R.id.login_progress)
	ProgressBar progressBar;

	LoginCreateEmailViewModel viewModel;

	//region View Element Handling
	private void showInfoDialog() {
		EmailNotAllowedDialog info = EmailNotAllowedDialog.newInstance();
		info.show(getSupportFragmentManager(), LoginCreateEmailActivity.class.getName() + EmailNotAllowedDialog.class.getName());
	}
	//endregion
	
	@Override
	public void onDialogClosed() {
		// Ends the sign-up when the not-allowed dialog closes.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_create_email);

		ButterKnife.bind(this);

		// viewModelFactory is inherited from BaseLoginActivity.
		viewModel = new ViewModelProvider(this,viewModelFactory).get(LoginCreateEmailViewModel.class);

		viewModel.emailError.observe(this, this::showEmailError);
		viewModel.networkError.observe(this, this::showNetworkError);
		viewModel.validationError.observe(this, this::showValidationError);
		// The posted value is ignored; every change opens the dialog.
		viewModel.emailNotAllowed.observe(this, requested -> showInfoDialog());
		viewModel.loginStatus.observe(this, new Observer<LoginStatus>() {
            @Override
            public void onChanged(LoginStatus status) {
                handleState(LoginCreateEmailActivity.this, status);
            }
        });
		viewModel.emailResult.observe(this, new Observer<EmailResult>() {
			@Override
			public void onChanged(EmailResult result) {
				forwardToPassword(LoginCreateEmailActivity.this,result.user,result.email);
			}
		});
		email_et.setOnEditorActionListener((textView,actionId,event) -> {
			// IME_NULL covers the enter key; returning true consumes the action, so no default
			// handling follows.
			if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
				if (textView != null) {
					if (textView.getText() != null && viewModel != null)
						viewModel.submitEmail(textView.getText().toString());
				}
				return true;
			}
			return false;
		});


	}

	@OnClick(R.id.login_Continue_tv)
	void start_login_Continue_tv(){
		// Null checks skip the submit when the view model, the field or its text is missing.
		if (viewModel != null && email_et != null && email_et.getText() != null)
			viewModel.submitEmail(email_et.getText().toString());
	}

	@OnClick(R.id.login_Cancel_tv)
	void start_login_Cancel_tv(){
		finish();
	}

	private void showEmailError(String error){
		Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
	}

	private void showNetworkError(String error){
		Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
	}

	private void showValidationError(String error){
		Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Static helpers that the anonymous observers call with the activity passed in explicitly.
	 */
	static void forwardToPassword(LoginCreateEmailActivity activity, User_POJO user, String email){
		activity.openCreatePassword(user,email);
	}
	static void handleState(LoginCreateEmailActivity activity, LoginStatus status){
		activity.updateLoadingState(status);
	}

	private void updateLoadingState(LoginStatus status){
		// Only LOADING shows the bar; every other status hides it.
		switch (status){
			case LOADING:
				setProgressVisible(true);
				break;
			default:
				setProgressVisible(false);
				break;
		}
	}

	void setProgressVisible(boolean visible){
		if (visible){
			if (progressBar != null)
				progressBar.setVisibility(View.VISIBLE);
		}else{
			if (progressBar != null)
				progressBar.setVisibility(View.INVISIBLE);
		}
	}

	private void openCreatePassword(User_POJO user, String email){
		// If either value is null, nothing is opened.
		if (user == null || email == null) return;
		Intent loginIntent = new Intent(this, LoginCreatePassActivity.class);
		loginIntent.putExtra("EMAIL_EXTRA", email);
		// Passed as a JSON string under USER_EXTRA; the receiver must parse it into the same type.
		String userSerialized = new Gson().toJson(user);
		loginIntent.putExtra("USER_EXTRA", userSerialized);
		startActivity(loginIntent);
	}
}
