/*
 * Signs an existing user in with a password and offers a password-reset email. onCreate reads the
 * email and JSON user that the email screen sent and shows the email. It observes LoginViewModel
 * for error and info toasts, a LoginStatus for the progress bar and a success event that clears
 * the task and opens the main screen. It also observes the address a reset email went to. Continue
 * and the keyboard's Done or Enter both go through submitPassword, which passes email, password
 * and user to login.
 */
package at.velvetix.emurmurprimer.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import at.velvetix.emurmurprimer.MainActivityKt;
import at.velvetix.emurmurprimer.data.pojo.User_POJO;
import at.velvetix.emurmurprimer.paid.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import thresholds.BaseLoginActivity;

import app.dialogs.MessageDialog;
import app.login.LoginViewModel;
import state.LoginStatus;

public class LoginPassActivity extends BaseLoginActivity {


    @BindView(R.id.start_login_password_et)
    EditText password_et;

    @BindView(R.id.login_email_tv)
    TextView login_email_tv;

    @BindView(R.id.login_Continue_tv)
    TextView start_login_Continue_tv;

    @BindView(R.id.login_Cancel_tv)
    TextView start_login_Cancel_tv;

    @BindView(R.id.login_progress)
    ProgressBar progressBar;

    /**
     * Both come from the intent in onCreate; submitPassword requires both, and user is handed on
     * to the login call.
     */
    private String email;
    private User_POJO user;

    private LoginViewModel viewModel;

    /**
     * Receives each resetEmailSent emission. A null value shows nothing.
     */
    private void onResetEmailSent(
            String savedEmail) {
        if (savedEmail == null) {
            return;
        }
        showPasswordResetDialog(savedEmail);
    }

    /**
     * Any missing view, text, email or user drops the submit silently. An empty password is still
     * sent, to be judged by the view model.
     */
    private void submitPassword() {
        if (viewModel == null ||
                password_et == null ||
                password_et.getText() == null ||
                email == null ||
                user == null) {
            return;
        }


        viewModel.login(
                email,
                password_et.getText().toString(),
                user
        );
    }

    /**
     * finishAffinity closes this activity and those below it in the task with the same affinity,
     * so Back from the main screen does not lead into the login flow.
     */
    private void goToMain() {
        finishAffinity();
        startActivity(new Intent(this, MainActivityKt.class));
    }


    /**
     * LOADING shows the spinner; any other LoginStatus hides it.
     */
    private void handleState(LoginStatus status) {
        switch (status) {
            case LOADING:
                setProgressVisible(true);
                break;
            default:
                setProgressVisible(false);
                break;
        }
    }

    /**
     * The saved email fills the format argument of the message, so the dialog names the address
     * the reset mail went to. An empty email shows no dialog, and the tag joins the two class
     * names.
     */
    void showPasswordResetDialog(String savedEmail) {
        if (savedEmail == null || savedEmail.isEmpty()) {
            return;
        }

        String title = getString(R.string.I_forgot_my_password);
        String message = getString(R.string.an_email_was_sent_to_S_, savedEmail);
        if (message == null || message.isEmpty()) {
            return;
        }

        MessageDialog dialog = MessageDialog.newInstance(title, message);
        dialog.show(getSupportFragmentManager(),
                LoginPassActivity.class.getName() + MessageDialog.class.getName());
    }

    /**
     * INVISIBLE keeps the bar's layout space so the form does not jump.
     */
    void setProgressVisible(boolean visible) {
        if(visible){
            if(progressBar != null){
                progressBar.setVisibility(View.VISIBLE);
            }
        }else{
            if(progressBar != null){
                progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * A missing or empty email does nothing. The confirmation dialog appears only when resetEmailSent
     * emits, as observed in onCreate.
     */
    @OnClick(R.id.forgot_password_tv)
    void forgot_password() {
        if (viewModel == null ||
                email == null ||
                email.isEmpty()) {
            return;
        }
        viewModel.sendPasswordResetEmail(email);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_pass);
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);

        // A null USER_EXTRA makes Gson return null, and malformed JSON throws, which is caught
        // here; either way user stays null.
        if (getIntent() != null) {
            this.email = getIntent().getStringExtra("EMAIL_EXTRA");
            String userJson = getIntent().getStringExtra("USER_EXTRA");
            Gson g = new Gson();
            try {
                user = g.fromJson(userJson, User_POJO.class);
            } catch (Exception ex) {
                user = null;
            }
        }

        if (email == null || user == null) {
            finish();
        }
        login_email_tv.setText(email);

        viewModel.errorMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errString) {
                if (errString == null || LoginPassActivity.this == null) {
                    return;
                }
                Toast.makeText(LoginPassActivity.this, errString, Toast.LENGTH_SHORT).show();
            }
        });
        viewModel.infoMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String infoString) {
                if (infoString == null || LoginPassActivity.this == null) {
                    return;
                }
                Toast.makeText(LoginPassActivity.this, infoString, Toast.LENGTH_SHORT).show();
            }
        });
        viewModel.loginState.observe(this, new Observer<LoginStatus>() {
            @Override
            public void onChanged(LoginStatus status) {
                handleState(status);
            }
        });
        // Any emission of successEvent, whatever its value, opens the main screen.
        viewModel.successEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                goToMain();
            }
        });


        // IME_NULL covers the Enter key of a hardware keyboard. The action is consumed either way,
        // and no submit happens once the activity is finishing.
        password_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    if (LoginPassActivity.this != null &&
                            !LoginPassActivity.this.isFinishing()) {
                        submitPassword();
                    }
                    return true;
                }
                return false;
            }
        });

       // A reset confirmation is shown for each non-null resetEmailSent value delivered while this
       // screen observes.
       viewModel.resetEmailSent.observe(this, savedEmail -> LoginPassActivity.this.onResetEmailSent(savedEmail));
    }

    /**
     * Continue calls the same submitPassword as the keyboard path, but without the finishing
     * check.
     */
    @OnClick(R.id.login_Continue_tv)
    void start_login_Continue_tv() {
        submitPassword();
    }


    @OnClick(R.id.login_Cancel_tv)
    void start_login_Cancel_tv() {
        finish();
    }

}
