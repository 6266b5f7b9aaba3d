/*
 * Asks for an email address and lets EmailViewModel decide where to go next. Continue and the
 * keyboard's Done or Enter both pass the text to submitEmail. The view model answers through
 * LiveData with toast text, a LoginStatus for the progress bar, an error event for a dialog, or a
 * SessionInfo. That SessionInfo opens either the password screen or the create-password screen,
 * handing on the email and the user as JSON under the extra keys those screens read back. This
 * screen stays open underneath, so Back returns to it.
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

import at.velvetix.emurmurprimer.data.pojo.User_POJO;
import at.velvetix.emurmurprimer.paid.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import thresholds.BaseLoginActivity;

import app.dialogs.MessageDialog;
import login.EmailViewModel;
import session.SessionInfo;
import state.LoginStatus;

public class LoginEmailActivity extends BaseLoginActivity {

    @BindView(R.id.login_email_et)
    TextInputEditText email_et;

    @BindView(R.id.login_Continue_tv)
    TextView start_login_Continue_tv;

    @BindView(R.id.login_Cancel_tv)
    TextView login_Cancel_tv;

    /**
     * Obtained in onCreate through the factory from the base class; null before that, which both
     * submit paths check.
     */
    EmailViewModel viewModel;

    @BindView(R.id.login_progress)
    ProgressBar progressBar;

    /**
     * LOADING shows the spinner, and every other LoginStatus hides it.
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

    @OnClick(R.id.login_Cancel_tv)
    void login_Cancel_tv() {
        finish();
    }


    /**
     * Empty text is still submitted; judging the address is left to the view model.
     */
    @OnClick(R.id.login_Continue_tv)
    void login_Continue_tv() {
        if (viewModel == null ||
                email_et == null ||
                email_et.getText() == null) {
            return;
        }
        viewModel.submitEmail(
                email_et.getText().toString()
        );
    }

    /**
     * The extra keys match what LoginPassActivity reads in onCreate; a missing user or email opens
     * nothing.
     */
    private void navigateToPass(User_POJO user, String email) {
        if (user == null || email == null) {
            return;
        }
        Intent intent = new Intent(this, LoginPassActivity.class);
        intent.putExtra("EMAIL_EXTRA", email);
        // Gson turns the user into a JSON string because the intent carries it as a plain string
        // extra.
        intent.putExtra("USER_EXTRA", new Gson().toJson(user));
        startActivity(intent);
    }

    /**
     * Same hand-over as navigateToPass, but to the screen that creates a password.
     */
    private void navigateToCreatePass(User_POJO user, String email) {
        if (user == null || email == null) {
            return;
        }
        Intent intent = new Intent(this, LoginCreatePassActivity.class);
        intent.putExtra("EMAIL_EXTRA", email);
        intent.putExtra("USER_EXTRA", new Gson().toJson(user));
        startActivity(intent);
    }

    /**
     * Skipped once the activity is finishing. The dialog has no title, and its tag joins the two
     * class names.
     */
    private void showErrorDialog() {
        if (isFinishing()) {
            return;
        }
        String message = getString(R.string.login_CE_user);
        if (message == null || message.isEmpty()) {
            return;
        }

        MessageDialog dialog = MessageDialog.newInstance(null, message);
        dialog.show(getSupportFragmentManager(),
                LoginEmailActivity.class.getName() + MessageDialog.class.getName());
    }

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
        setContentView(R.layout.activity_login_email);
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(EmailViewModel.class);

        // Shows each delivered error message as a short toast while the activity is started.
        viewModel.errorMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errString) {
                if (LoginEmailActivity.this == null) {
                    return;
                }
                Toast.makeText(LoginEmailActivity.this, errString, Toast.LENGTH_SHORT).show();
            }
        });
        viewModel.loginState.observe(this, new Observer<LoginStatus>() {
            @Override
            public void onChanged(LoginStatus status) {
                handleState(status);
            }
        });
        // SessionInfo carries the user and email; navigateToPass ignores the emission if either is
        // null.
        viewModel.navigateToPass.observe(this, new Observer<SessionInfo>() {
            @Override
            public void onChanged(SessionInfo session) {
                navigateToPass(session.user, session.email);
            }
        });
        viewModel.navigateToCreatePass.observe(this, new Observer<SessionInfo>() {
            @Override
            public void onChanged(SessionInfo session) {
                navigateToCreatePass(session.user, session.email);
            }
        });
        // The Boolean payload is ignored; any emission shows the error dialog.
        viewModel.showErrorEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                showErrorDialog();
            }
        });

        email_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // DONE or Enter submits the current text directly, the same as Continue. Returning
                // true consumes the action; Enter comes as key down and key up and submits on down.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN) &&
                            v != null &&
                            v.getText() != null &&
                            viewModel != null) {
                        viewModel.submitEmail(
                                v.getText().toString()
                        );
                    }
                    return true;
                }
                return false;
            }
        });
    }

}
