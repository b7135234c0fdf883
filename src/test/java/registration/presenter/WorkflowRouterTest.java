/*
 * Drives WorkflowRouter with a real WorkflowDescriptionProvider, DefaultStepHandler and
 * SubscriptionManager, and replaces only the step request with a lambda that returns a chosen
 * Observable. Both schedulers are Schedulers.immediate, so start() runs the whole load
 * synchronously and the events are complete when it returns. The fake SessionController registers
 * a listener on the session it gets, and that listener stores each state object in a shared list
 * for the tests to inspect.
 */
package registration.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core2.SubscriptionManager;
import app.session.Session;
import app.session.SessionController;
import app.session.SessionListener;
import app.steps.DefaultStepHandler;
import app.workflow.WorkflowDescriptionProvider;
import at.ixvalor.android.workflow.domain.WorkflowDescription;
import rx.Observable;
import rx.schedulers.Schedulers;
import workflow.state.ErrorWorkflowState;
import workflow.state.LoadingWorkflowState;
import workflow.state.RestErrorWorkflowState;
import workflow.state.SuccessWorkflowState;

/** The limit upgrade step loaded through WorkflowRouter reaches the screen as session states. */
@RunWith(RobolectricTestRunner.class)
public class WorkflowRouterTest {

    private final List<Object> events = new ArrayList<>();

    /**
     * attach is the only route by which states reach events. forceUpdate adds a string marker, so
     * an exact event count also rules out forced updates.
     */
    private final SessionController screen = new SessionController() {
        @Override public void attach(Session session) { session.register(listener); }
        @Override public void forceUpdate() { events.add("forceUpdate"); }
        @Override public void onIndex(int position) { }
    };

    /**
     * Each callback stores the state object itself, so tests can cast it and use assertSame on
     * what it carries.
     */
    private final SessionListener listener = new SessionListener() {
        @Override public void onSuccess(SuccessWorkflowState state) { events.add(state); }
        @Override public void onError(ErrorWorkflowState state) { events.add(state); }
        @Override public void onCancel(LoadingWorkflowState state) { events.add(state); }
        @Override public void onUpdate(RestErrorWorkflowState state) { events.add(state); }
    };

    /**
     * The handler lambda ignores the request body, so every step request in a test returns the
     * same given Observable.
     */
    private WorkflowRouter router(Observable<WorkflowDescription> nextStep) {
        WorkflowRouter router = new WorkflowRouter(
                new WorkflowDescriptionProvider(new DefaultStepHandler(body -> nextStep)),
                new SubscriptionManager(Schedulers::immediate, Schedulers::immediate));
        router.setNavigator(screen);
        return router;
    }

    @Test
    public void nextStepIsHandedOnAfterLoading() {
        WorkflowDescription next = new WorkflowDescription(WorkflowDescription.ACTION_WEBVIEW, Collections.emptyMap());

        router(Observable.just(next)).start();

        // Exactly two states arrive: an active loading state, then the state from onError carrying
        // the very same description instance (assertSame, not equals).
        assertEquals(2, events.size());
        LoadingWorkflowState loading = (LoadingWorkflowState) events.get(0);
        assertTrue(loading.isActive());
        assertSame(next, ((ErrorWorkflowState) events.get(1)).getWorkflowDescription());
    }

    @Test
    public void failedStepShowsTheError() {
        RuntimeException failure = new RuntimeException("offline");

        router(Observable.error(failure)).start();

        // Only the last event is checked, so any earlier states, such as loading, are left
        // unpinned. assertSame proves that the exception reaches the state unwrapped.
        RestErrorWorkflowState shown = (RestErrorWorkflowState) events.get(events.size() - 1);
        assertSame(failure, shown.getError());
        assertTrue(shown.isReady());
    }
}
