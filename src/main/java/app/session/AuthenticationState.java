/*
 * Wraps a FirebaseAuth instance and turns its Task-based calls into RxJava Observables through
 * fromTask. Signing in goes through login, which chains the sign-in task into getToken. The caller
 * then receives an ID token that is also cached in accessToken. storeUser keeps user records in
 * storedUsers by e-mail, and getProfile reads back the record for the current e-mail. clear
 * empties both caches.
 */
package app.session;

import androidx.annotation.Nullable;

import at.velvetix.emurmurprimer.data.pojo.User_POJO;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Sign-in state over FirebaseAuth: the signed-in user, its ID token and the users stored on the
 * device. The app keys a user's local data by e-mail, so userId and userKey are the e-mail too.
 */
public class AuthenticationState {
    private final FirebaseAuth firebaseAuth;
    /**
     * Keyed by e-mail; every access locks on the map itself.
     */
    private final Map<String, StoredUser> storedUsers = new HashMap<>();
    /**
     * Set by getToken on every successful fetch and reset by clear.
     */
    private String accessToken;

    public AuthenticationState(FirebaseAuth firebaseAuth) {
        this.firebaseAuth = firebaseAuth;
    }

    public FirebaseAuth getFirebaseAuth() {
        return firebaseAuth;
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return firebaseAuth.getCurrentUser();
    }

    /**
     * Null while nobody is signed in.
     */
    @Nullable
    public String getEmail() {
        FirebaseUser user = getCurrentUser();
        return user != null ? user.getEmail() : null;
    }

    /**
     * The call forms the screens use: the sign-in service, its user and that user's e-mail.
     */
    public FirebaseAuth auth() {
        return firebaseAuth;
    }

    @Nullable
    public FirebaseUser currentUser() {
        return getCurrentUser();
    }

    @Nullable
    public String email() {
        return getEmail();
    }

    @Nullable
    public String userEmail() {
        return getEmail();
    }

    /**
     * Ends only the Firebase session; the cached token and stored users stay until clear is
     * called.
     */
    public void signOut() {
        firebaseAuth.signOut();
    }

    @Nullable
    public String getUserId() {
        return getEmail();
    }

    @Nullable
    public String getUserKey() {
        return getEmail();
    }

    /**
     * The last ID token fetched, or null before the first sign-in or token request.
     */
    @Nullable
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Same as login: signs in with these credentials, then emits the token.
     */
    public Observable<String> getAccessToken(String login, String password) {
        return login(login, password);
    }

    /**
     * Signs in, then emits the new user's ID token.
     */
    public Observable<String> login(String email, String password) {
        // flatMap asks for the token only after sign-in succeeds. A failed sign-in ends the stream
        // with that error, and no token is fetched.
        return fromTask(firebaseAuth.signInWithEmailAndPassword(email, password))
                .flatMap(authResult -> getToken(false));
    }

    /**
     * Emits the signed-in user's ID token; fails while nobody is signed in.
     */
    public Observable<String> getToken(Boolean forceRefresh) {
        FirebaseUser user = getCurrentUser();
        if (user == null) {
            return Observable.error(new IllegalStateException("No signed-in user"));
        }
        // With forceRefresh false, Firebase may return a cached token that is still valid; true
        // asks the server for a new one.
        return fromTask(user.getIdToken(forceRefresh)).map(result -> {
            // A null token is stored and emitted as an empty string, because the stream cannot
            // carry null.
            String token = result.getToken() != null ? result.getToken() : "";
            accessToken = token;
            return token;
        });
    }

    public Observable<StoredUser> storeUser(String email, User_POJO user) {
        // fromCallable defers the work: nothing is stored until the Observable is subscribed.
        // Storing the same e-mail twice replaces the first record.
        return Observable.fromCallable(() -> {
            StoredUser stored = new StoredUser(email, user);
            synchronized (storedUsers) {
                storedUsers.put(email, stored);
            }
            return stored;
        });
    }

    /**
     * The forgot-password request: asks the sign-in service to send the reset e-mail to login,
     * true once it is sent.
     */
    public Observable<Boolean> sendPasswordResetEmail(String login) {
        return Observable.create(emitter -> firebaseAuth.sendPasswordResetEmail(login).addOnCompleteListener(done -> {
            // A subscriber that has already disposed receives nothing.
            if (emitter.isDisposed()) {
                return;
            }
            if (done.isSuccessful()) {
                emitter.onNext(true);
                emitter.onComplete();
            } else {
                emitter.onError(done.getException());
            }
        }));
    }

    /**
     * The stored user of the signed-in e-mail, or null.
     */
    @Nullable
    public User_POJO getProfile() {
        String email = getEmail();
        synchronized (storedUsers) {
            // Null when nobody is signed in or no user was stored for this e-mail.
            StoredUser stored = email != null ? storedUsers.get(email) : null;
            return stored != null ? stored.user : null;
        }
    }

    /**
     * Forgets the token and the stored users; the Firebase sign-in itself is left as it is.
     */
    public void clear() {
        accessToken = null;
        synchronized (storedUsers) {
            storedUsers.clear();
        }
    }

    private static <T> Observable<T> fromTask(Task<T> task) {
        // Emits the task's single result and completes, or errors. The listener stays attached
        // after disposal, so the check below drops a late result.
        return Observable.create(emitter -> task.addOnCompleteListener(done -> {
            if (emitter.isDisposed()) {
                return;
            }
            if (done.isSuccessful()) {
                emitter.onNext(done.getResult());
                emitter.onComplete();
            } else {
                // RxJava rejects a null error, so a failed task without an exception is reported
                // as an IllegalStateException.
                emitter.onError(done.getException() != null ? done.getException()
                        : new IllegalStateException("Task failed"));
            }
        }));
    }
}
