/*
 * Runs GetMessageOperation through the SDK's OperationExecutor against a MockWebServer, then
 * checks both the recorded request and the repositories. setUp starts the server, initializes
 * RepositoryFactory and points the app-to-DS URL at the server's "/ds" path. It then builds the
 * executor and stores a serial number and one issuer. The run helper turns the callback into a
 * value: success, error and unhandled exception all complete one future, and each test casts the
 * result to the type it expects.
 */
package com.obvinor.obvinor_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.obvinor.obvinor_sdk.message.GetMessageOperation;
import com.obvinor.obvinor_sdk.message.MDMessage;
import com.obvinor.obvinor_sdk.operation.OperationChecker;
import com.obvinor.obvinor_sdk.operation.OperationExecutor;
import com.obvinor.obvinor_sdk.operation.OperationExecutorFactory;
import com.obvinor.obvinor_sdk.registration.MDIssuer;
import com.obvinor.obvinor_sdk.remote.MessageHandlerFactory;
import com.obvinor.obvinor_sdk.repository.RepositoryFactory;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SDK operations exchange XML Messages with the configured Directory Server and keep their results in the cache. */
@RunWith(RobolectricTestRunner.class)
public class MessageOperationsTest {

    private final MockWebServer server = new MockWebServer();
    private OperationExecutor executor;
    private MDIssuer issuer;

    @Before
    public void setUp() throws Exception {
        server.start();
        Context context = ApplicationProvider.getApplicationContext();
        // RepositoryFactory is initialized first, because the executor and the setup below both
        // get their repositories from it.
        RepositoryFactory.initialize(context, "modirum", "1");
        ConfigParameters parameters = new ConfigParameters(context, "modirum");
        parameters.setApp2dsURL(server.url("/ds").toString(), null);
        // The executor reads the same settings and issuer repositories the test fills next, so the
        // serial number and the issuer are stored before any operation runs.
        executor = new OperationExecutorFactory(new MessageHandlerFactory(parameters), new OperationChecker(true),
                RepositoryFactory.getSettingsRepository(), null, RepositoryFactory.getIssuerRepository())
                .getOperationExecutor();
        RepositoryFactory.getSettingsRepository().setSerialNumber("SN1");
        // The issuer's uid u1 is what the request must carry, and what the cached message and the
        // error case look it up by.
        issuer = new MDIssuer();
        issuer.setUid("u1");
        issuer.setId("bank");
        issuer.setAlias("42");
        RepositoryFactory.getIssuerRepository().setIssuer(issuer);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Object run(GetMessageOperation operation) throws Exception {
        // Every outcome completes the same future. A failure therefore arrives as a value of the
        // wrong type, and the test's cast throws ClassCastException instead of hanging. get waits
        // at most 10 s, then throws TimeoutException.
        CompletableFuture<Object> result = new CompletableFuture<>();
        executor.execute(operation, new Callback<Object>() {
            @Override public void onSuccess(Object response) { result.complete(response); }
            @Override public void onError(ObviNorException error) { result.complete(error); }
            @Override public void onUnhandledException(Exception exception) { result.complete(exception); }
            @Override public void serverCommStarting() { }
            @Override public void serverCommEnded() { }
        });
        return result.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void pendingMessagesAreFetchedIntoTheCache() throws Exception {
        // One queued response holds one message; its signData JSON travels as element text and
        // must come back unchanged from the cache.
        server.enqueue(new MockResponse().setBody("<Message version=\"1.0\"><GetMessageResponse><messages>"
                + "<message><id>m1</id><method>LITE_PIN</method><signData>{\"amount\":\"9.90\"}</signData>"
                + "<requestor>Shop</requestor><timestamp>2026-12-15T10:00:00Z</timestamp></message>"
                + "</messages></GetMessageResponse></Message>"));

        @SuppressWarnings("unchecked")
        List<MDMessage> messages = (List<MDMessage>) run(new GetMessageOperation(issuer, "en", null));

        assertEquals(1, messages.size());
        // The returned list and the message repository both hold the message; the cached copy is
        // found by its id m1 and linked to the issuer used for the request.
        MDMessage cached = RepositoryFactory.getMessageRepository().getMessage("m1");
        assertEquals("{\"amount\":\"9.90\"}", cached.getSignData());
        assertEquals("u1", cached.getIssuer().getUid());
        assertEquals("bank", cached.getIssuerId());
        // takeRequest returns the request the operation sent, so its path and body can be checked
        // after the result is in.
        RecordedRequest request = server.takeRequest();
        assertEquals("/ds", request.getPath());
        String body = request.getBody().readUtf8();
        // The XML body must name the request type, the issuer's uid and the stored serial number.
        // The assertion message prints the whole body when it fails.
        assertTrue(body, body.contains("<GetMessageRequest>") && body.contains("<uid>u1</uid>")
                && body.contains("<serialNumber>SN1</serialNumber>"));
    }

    @Test
    public void errorCode27DropsTheIssuer() throws Exception {
        server.enqueue(new MockResponse().setBody("<Message version=\"1.0\"><GetMessageResponse>"
                + "<error><code>27</code><name>Unknown device</name><reason>not enrolled</reason></error>"
                + "</GetMessageResponse></Message>"));

        // The error element reaches onError as a ProtocolException, whose code and reason are the
        // element's text.
        ObviNorException.ProtocolException error = (ObviNorException.ProtocolException) run(new GetMessageOperation(issuer, "en", null));

        assertEquals("27", error.getECode());
        assertEquals("not enrolled", error.getReason());
        // After code 27 the issuer repository no longer returns the issuer by its uid.
        assertNull(RepositoryFactory.getIssuerRepository().getIssuer("u1"));
    }
}
