/*
 * Collects a new password and its confirmation for an email address handed over by the email
 * screen, and passes both to CreatePassViewModel. onCreate reads the email and a JSON user from
 * the intent and closes the screen if either is absent. It then observes three LiveData streams:
 * toast text, a LoginStatus that drives the progress bar, and an event that clears the task and
 * opens the main screen. The password field's keyboard action moves focus to the confirmation
 * field. The confirmation field's keyboard action and the Continue button both go through
 * submitPassword.
 */
package at.velvetix.emurmurprimer.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import thresholds.BaseLoginActivity;

import login.CreatePassViewModel;
import state.LoginStatus;

public class LoginCreatePassActivity extends BaseLoginActivity {

    /**
     * Address the password is created for; set once in onCreate from EMAIL_EXTRA and shown in
     * login_email_tv.
     */
    private String email;
    /**
     * Parsed from USER_EXTRA; a null value after parsing closes the screen before any view is
     * filled or observed.
     */
    private User_POJO user;
    private CreatePassViewModel viewModel;

    /**
     * finishAffinity closes this activity and those below it in the task with the same affinity,
     * so Back from the main screen does not lead back into the login flow.
     */
    private void goToMain() {
        finishAffinity();
        startActivity(new Intent(this, MainActivityKt.class));
    }

    @BindView(R.id.start_login_password_et)
    TextInputEditText password_et;

    @BindView(R.id.start_login_confirm_pass_et)
    TextInputEditText password_confirm_et;

    @BindView(R.id.login_email_tv)
    TextView login_email_tv;

    @BindView(R.id.login_Continue_tv)
    TextView start_login_Continue_tv;

    @BindView(R.id.login_Cancel_tv)
    TextView start_login_Cancel_tv;

    @BindView(R.id.login_progress)
    ProgressBar progressBar;


    /**
     * Only LOADING shows the spinner; any other LoginStatus value hides it.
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

    private void submitPassword() {
        // A user who is still signed in is signed out instead of submitting
        if (getAuth().getCurrentUser() != null) {
            getAuth().signOut();
            return;
        }

        // A null view, null text or missing email silently drops the submit. No comparison of the
        // two passwords happens here; both go to the view model as typed, including empty ones.
        if (viewModel == null ||
                password_et == null ||
                password_et.getText() == null ||
                password_confirm_et == null ||
                password_confirm_et.getText() == null ||
                email == null) {
            return;
        }

        viewModel.createPassword(
                email,
                password_et.getText().toString(),
                password_confirm_et.getText().toString()
        );
    }

    /**
     * INVISIBLE rather than GONE keeps the bar's layout space, so surrounding views do not shift
     * when loading starts or ends.
     */
    void setProgressVisible(boolean visible) {
        if (visible) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_create_pass);
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CreatePassViewModel.class);

        // Gson returns null for a null JSON string, and malformed JSON throws, which is caught;
        // both cases leave user null.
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

        // Returning right after finish() keeps the observers and listeners below from being
        // attached to a screen that is closing.
        if (email == null || user == null) {
            finish();
            return;
        }

        login_email_tv.setText(email);

        // Toasts each non-null message; LiveData delivers it only while this activity is at least
        // started.
        viewModel.toastMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errString) {
                if (errString == null || LoginCreatePassActivity.this == null) {
                    return;
                }
                Toast.makeText(LoginCreatePassActivity.this, errString, Toast.LENGTH_SHORT).show();
            }
        });
        viewModel.loginState.observe(this, new Observer<LoginStatus>() {
            @Override
            public void onChanged(LoginStatus status) {
                handleState(status);
            }
        });
        // The Boolean payload is ignored: any emission, true or false, leaves for the main screen.
        viewModel.goToMainEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                goToMain();
            }
        });


        // IME_NULL covers the Enter key of a hardware keyboard. With non-empty text, focus moves
        // to the confirmation field on a later pass of the main thread's queue. With empty text
        // the action is still consumed, so focus stays where it is.
        password_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    try {
                        if (v != null &&
                                v.getText() != null &&
                                LoginCreatePassActivity.this.password_confirm_et != null &&
                                !v.getText().toString().isEmpty()) {
                            LoginCreatePassActivity.this.password_confirm_et.post(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            password_confirm_et.requestFocus();
                                        }
                                    });
                        }
                    } catch (Exception ex) {
                        //IGNORE
                    }
                    return true;
                }
                return false;
            }
        });

        // Same test as the first field, but a non-empty confirmation posts submitPassword instead
        // of moving focus. An empty confirmation does nothing yet still consumes the action.
        password_confirm_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    try {
                        if (v != null &&
                                v.getText() != null &&
                                LoginCreatePassActivity.this.password_confirm_et != null &&
                                !v.getText().toString().isEmpty()) {
                            LoginCreatePassActivity.this.password_confirm_et.post(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            submitPassword();
                                        }
                                    });
                        }
                    } catch (Exception ex) {
                        //IGNORE
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Continue submits without the non-empty check that the keyboard path makes.
     */
    @OnClick(R.id.login_Continue_tv)
    void start_login_Continue_tv() {
        submitPassword();
    }

    public static String emailAlreadyInUseError = "ERROR_EMAIL_ALREADY_IN_USE";


    /**
     * Cancel closes only this screen, returning to whatever started it.
     */
    @OnClick(R.id.login_Cancel_tv)
    void start_login_Cancel_tv() {
        finish();
    }


}
