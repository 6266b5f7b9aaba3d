/*
 * Lets OkHttp retry a refused request once a fresh Firebase ID token has been fetched.
 * authenticate reads the server's return code, and only a 401 that carries one of two codes, with
 * refreshes left and a signed-in user, leads to a forced refresh. Every other case returns null,
 * which tells OkHttp to give up. The refresh is asynchronous, so the calling thread waits on a
 * latch, and the new token goes through the sessionStore into the retried request's Authorization
 * header.
 */
package app.api;

import app.session.ModuleRepository;

import com.google.firebase.auth.FirebaseAuth;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public class TokenRefreshAuthenticator implements Authenticator {

    private final ModuleRepository sessionStore;
    /**
     * This counter is static, so the limit of three refreshes is shared by every instance. It
     * starts again at a call's first refusal.
     */
    private static final AtomicInteger refreshAttempts = new AtomicInteger(0);

    public TokenRefreshAuthenticator(ModuleRepository sessionStore){
        this.sessionStore = sessionStore;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        int code = ApiErrorParser.parseReturnCodeFromResponse(response);
        // A response with no prior response starts a new chain, so attempts from earlier calls no
        // longer count.
        if (response.priorResponse() == null) refreshAttempts.set(0);
        // On a 401 with return code 1002 or 1006, force a token refresh (at most three times) and retry with it
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED
                && ((code == 1002)||(code == 1006))
                && refreshAttempts.get()<3
        ) {

            FirebaseAuth auth = FirebaseAuth.getInstance();
            // Without a signed-in user no token can be fetched, so the request is not retried.
            if (auth == null || auth.getCurrentUser() == null) {
                return null;
            }

            // Counted atomically, so 401s that arrive together still refresh at most three times.
            if (refreshAttempts.incrementAndGet() > 3) {
                return null;
            }
            // The latch blocks the calling thread until the refresh finishes. Both the completion
            // listener and the failure listener count down, so one of them always releases it.
            CountDownLatch latch = new CountDownLatch(1);
            // Passing true forces a new token from the server instead of the cached one.
            auth.getCurrentUser().getIdToken(true)
                    .addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                        @Override
                        public void onComplete(Task<GetTokenResult> task) {
                            // Only a successful task changes the stored token; a failed one leaves
                            // the old token in place.
                            if (task.isSuccessful()) {
                                String newToken = task.getResult().getToken();
                               if(sessionStore != null){
                                   sessionStore.setToken(newToken);
                               }
                            }
                            latch.countDown();
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) { latch.countDown(); }
                    });
            try {
                // Waits without a timeout until one of the listeners counts down.
                latch.await();
                // If the refresh failed, the token saved earlier is sent. Without a sessionStore
                // the header value is empty.
                String set = sessionStore != null ? sessionStore.getToken() : "";
                // header replaces any existing Authorization value; the token is sent as stored,
                // with nothing prepended here.
                return response.request().newBuilder().header("Authorization", set).build();
            } catch (InterruptedException e) {
                // An interrupted wait gives up instead of retrying.
                return null;
            }
        }

        // Any other status or return code, or a fourth attempt, ends the retries.
        return null;
    }
}
