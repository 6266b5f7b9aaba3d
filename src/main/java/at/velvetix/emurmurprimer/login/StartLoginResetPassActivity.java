/*
 * Lets a signed-in user change their password: the continue tap runs submitNewPassword, which
 * checks the three fields, re-authenticates with the current password and then sets the new one.
 * The two Firebase calls are chained inside an RxJava Observable kept in disposables. Its observer
 * on the main thread either closes the screen with a result for the caller or clears the loading
 * state. The loading flag, shown by the progress bar, makes repeat taps return early while a
 * request runs, and ButterKnife binds the views in onCreate.
 */
package at.velvetix.emurmurprimer.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import at.velvetix.emurmurprimer.paid.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;

import thresholds.BaseLoginActivity;

import com.google.android.gms.tasks.Task;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

public class StartLoginResetPassActivity extends BaseLoginActivity {

    /**
     * Set from the EMAIL_EXTRA intent extra; onCreate only uses it to close the screen when it is
     * missing, while submitNewPassword takes the address from session().
     */
    private String email;

    @BindView(R.id.current_passw_et)
    TextInputEditText login_reset_current_et;

    @BindView(R.id.new_passw_et)
    TextInputEditText  login_reset_new_pass_et;

    @BindView(R.id.confirm_new_pass_et)
    TextInputEditText login_reset_confirm_new_pass_et;

    @BindView(R.id.login_progress)
    ProgressBar progressBar;

    /**
     * True between setLoading(true) and setLoading(false); submitNewPassword returns at once while
     * it is set.
     */
    private boolean loading = false;

    /**
     * Created in onCreate and disposed in onDestroy; holds the running password-change
     * subscription.
     */
    protected CompositeDisposable disposables;

    /**
     * Hands RESULT_OK and a SHOW_PASSWORD_CHANGED_DIALOG flag of true back to the activity that
     * started this one for a result, then closes.
     */
    private void returnPasswordChanged() {
        final Intent intent = new Intent();
        intent.putExtra("SHOW_PASSWORD_CHANGED_DIALOG", true);

        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    private void submitNewPassword() {
        if (loading) return;
        // With no signed-in user or with unbound fields nothing can be changed, so the screen just
        // closes.
        if (session().currentUser() == null || login_reset_current_et == null || login_reset_new_pass_et == null || login_reset_confirm_new_pass_et == null) {
            finish();
            return;
        }
        final String email = session().getEmail();
        final String current = login_reset_current_et.getText().toString();
        final String newPass = login_reset_new_pass_et.getText().toString();
        final String confirmNewPass = login_reset_confirm_new_pass_et.getText().toString();
        // Any empty field ends the attempt with no message.
        if (email.isEmpty() || current.isEmpty() || newPass.isEmpty() || confirmNewPass.isEmpty()) return;

        // For example, a five-character new password such as abc12 is rejected here before any
        // network call.
        if (newPass.length() < 6) {
            Toast.makeText(this, getString(R.string.login_Passwords_6_characters), Toast.LENGTH_SHORT).show();
            return;
        }

        // Compared with equals, so case and spaces count: Secret1 and secret1 do not match.
        if (!(newPass.equals(confirmNewPass))) {
            Toast.makeText(this, getString(R.string.login_Passwords_dont_match), Toast.LENGTH_SHORT).show();
            return;
        }

        final AuthCredential credential = EmailAuthProvider.getCredential(email, current);
        // Set before the chain starts, so a second tap returns at the check at the top.
        setLoading(true);
        // Re-authenticate with the current password, then set the new one
        disposables.add(Observable.create((ObservableEmitter<Boolean> e) -> session().currentUser().reauthenticate(credential).addOnCompleteListener((Task<Void> task) -> {
            if (task.isSuccessful()) {
                // If the user is gone after re-authenticating, nothing is emitted and the loading
                // flag stays set until onResume clears it.
                if (session().currentUser() != null) {
                    session().currentUser().updatePassword(newPass).addOnCompleteListener((Task<Void> task1) -> {
                        if (task1.isSuccessful()) {
                            e.onNext(Boolean.TRUE);
                        } else {
                            // A failed update completes without a value, so the observer only
                            // clears loading and shows no message.
                            e.onComplete();
                        }
                    }).addOnFailureListener((Exception e1) -> e.onComplete());
                }
            } else {
                // In RxJava 2 an error sent to a disposed emitter goes to the global error
                // handler, which crashes the app by default, so it is only sent while the observer
                // is still attached.
                if (!e.isDisposed()) {
                    // onError matches this exact message to choose the wrong-password toast.
                    e.onError(new Exception("ERROR_FIREBASE_REAUTHENTICATE"));
                }
            }
        }).addOnFailureListener((Exception e1) -> e.onComplete()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only TRUE is ever emitted, after both Firebase calls succeed.
                        if (aBoolean) {
                            finishWithPasswordChanged(StartLoginResetPassActivity.this);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Both onComplete and onError clear the loading state, so the continue button
                        // works again afterwards.
                        setLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the re-authentication marker shows a toast; other errors just clear
                        // loading.
                        if (e != null && e.getMessage() != null && e.getMessage().equals("ERROR_FIREBASE_REAUTHENTICATE")) {
                            final Context context = StartLoginResetPassActivity.this;
                            if (context != null) {
                                Toast.makeText(context, context.getString(R.string.login_Incorrect_Current_Password), Toast.LENGTH_SHORT).show();
                            }
                        }

                        setLoading(false);
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // ButterKnife.bind looks the views up in the inflated layout, so it must come after
        // setContentView.
        ButterKnife.bind(this);
        disposables = new CompositeDisposable();

        if (getIntent() != null) {
            email = getIntent().getStringExtra("EMAIL_EXTRA");
        }
        // finish only schedules closing, so the rest of onCreate still runs.
        if (email == null) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops results from reaching the observer; the Firebase tasks keep running,
        // since the Observable registers no cancel action.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A running password change is kept, so its result still closes the screen; onDestroy
        // disposes it.
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any loading state left from an earlier attempt each time the screen comes to the
        // front, including the first time.
        setLoading(false);
    }

    /**
     * Keeps the flag and the bar in step; INVISIBLE hides the bar but keeps its space in the
     * layout.
     */
    void setLoading(boolean loading) {
        if (loading) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            this.loading = true;
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.INVISIBLE);
            }
            this.loading = false;
        }
    }

    static void finishWithPasswordChanged(StartLoginResetPassActivity activity) {
        activity.returnPasswordChanged();
    }

    /**
     * Finishing without setResult gives the caller RESULT_CANCELED.
     */
    @OnClick(R.id.cancel_tv)
    void cancel_tv(){
        finish();
    }

    @OnClick(R.id.continue_tv)
    void start_login_Continue_tv() {
        submitNewPassword();
    }
}
