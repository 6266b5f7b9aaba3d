package app.api;

import app.session.ModuleRepository;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.j_2;

import he.f0_2;
import he.h0_2;
import he.j0_2;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public class TokenRefreshInterceptor implements he.d_2 {

    private final ModuleRepository sessionStore;
    /**
     * This counter is static, so the limit of three refreshes is shared by every instance. The
     * count only rises here and is never reset.
     */
    private static final AtomicInteger refreshAttempts = new AtomicInteger(0);

    public TokenRefreshInterceptor(ModuleRepository sessionStore){
        this.sessionStore = sessionStore;
    }

    @Override
    public f0_2 a(j0_2 route, h0_2 response) throws IOException {
        int code = ReturnCodeParser.parseReturnCodeFromResponse(response);
        // On a 401 with return code 1002 or 1006, force a token refresh (at most three times) and retry with it
        if (response.h() == 401
                && ((code == 1002)||(code == 1006))
                && refreshAttempts.get()<3
        ) {

            FirebaseAuth auth = FirebaseAuth.getInstance();
            if (auth == null || auth.e() == null) {
                return null;
            }

            refreshAttempts.set(refreshAttempts.get()+1);
            // The latch blocks the calling thread until the refresh finishes. Both the completion
            // listener and the failure listener count down, so one of them always releases it.
            CountDownLatch latch = new CountDownLatch(1);
            auth.e().X(true)
                    .c(new w4.c_2<j_2>() {
                        @Override
                        public void a(w4.g_2<j_2> task) {
                            if (task.p()) {
                                String newToken = task.l().c();
                               if(sessionStore != null){
                                   sessionStore.saveToken(newToken);
                               }
                            }
                            latch.countDown();
                        }
                    })
                    .e(new w4.d_2() {
                        @Override
                        public void d(Exception e) { latch.countDown(); }
                    });
            try {
                latch.await();
                // If the refresh failed, the token saved earlier is sent. Without a sessionStore
                // the header value is empty.
                String set = sessionStore != null ? sessionStore.getToken() : "";
                return response.V().g().b("Authorization", set).a();
            } catch (InterruptedException e) {
                return null;
            }
        }

        return null;
    }
}
