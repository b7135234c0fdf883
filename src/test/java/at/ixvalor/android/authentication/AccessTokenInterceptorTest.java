/*
 * Wires an AccessTokenInterceptor into a real OkHttpClient ahead of a second interceptor that
 * records the request reaching it and answers 200 with an empty JSON body, so no network is used.
 * Each test sets up the shared SessionStore, runs one call through the chain, and checks whether a
 * request was recorded and what Authorization header it carries.
 */
package at.ixvalor.android.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import at.ixvalor.android.authentication.shared.AccessTokenInterceptor;
import auth.SessionStore;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** J14b: the backend client sends the session's access token, and without a session answers 401 (code 20004) locally. */
@RunWith(RobolectricTestRunner.class)
public class AccessTokenInterceptorTest {

    private final SessionStore session = new SessionStore();
    /**
     * Stays null unless a request gets past the token interceptor, so the 401 test can use it to
     * show that the call was answered before the recording step.
     */
    private final AtomicReference<Request> sent = new AtomicReference<>();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new AccessTokenInterceptor(session, new Gson()))
            .addInterceptor(chain -> {
                sent.set(chain.request());
                return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create("{}", null)).build();
            })
            .build();

    private Response call() throws Exception {
        return client.newCall(new Request.Builder().url("https://backend.invalid/api/v1/customer").build()).execute();
    }

    @Test
    public void withoutSessionAnswersUnauthorizedLocally() throws Exception {
        // The 401 below is expected because no token has been given to this fresh store before the
        // call.
        session.onSessionUpdated();
        Response response = call();
        assertEquals(401, response.code());
        assertTrue(response.body().string().contains("20004"));
        assertNull(sent.get());
    }

    @Test
    public void sendsTheSessionTokenAsAuthorization() throws Exception {
        session.onSessionChanged("jwt-of-anna");
        assertEquals(200, call().code());
        // The header carries the token exactly as stored, with no scheme prefix in front of it.
        assertEquals("jwt-of-anna", sent.get().header("Authorization"));
    }
}
