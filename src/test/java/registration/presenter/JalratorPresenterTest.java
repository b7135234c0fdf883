/*
 * Checks JalratorPresenter against a fake view and a fake analytics tracker that both write into
 * one shared events list, so each test can assert the exact order of everything the presenter
 * shows and tracks. Text keys are resolved by a lambda that prefixes "text of ", which makes
 * looked-up strings easy to tell apart from raw ones in the events.
 */
package registration.presenter;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import analytics.AnalyticsTracker;
import jalrator.analytics.JalratorAnalytics;
import jalrator.parsing.JalratorExtrasParser;
import v4.IxrerexOutcome;

/** The identity-check step: the step's extras drive the screen, the SDK outcome decides retry or error. */
@RunWith(RobolectricTestRunner.class)
public class JalratorPresenterTest {

    /**
     * Shared by the view and the tracker, so view calls and analytics labels appear interleaved in
     * the order they happened. JUnit makes a new test instance per method, so each test starts
     * with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    private final JalratorView view = new JalratorView() {
        @Override public void showImageUrl(String token) { events.add("start:" + token); }
        @Override public void showSummary(String summary) { events.add("summary:" + summary); }
        @Override public void finishAction() { events.add("finish"); }
        @Override public void showRetry() { events.add("retry"); }
        @Override public void showErrorMessage(String errorMessage) { events.add("error:" + errorMessage); }
        @Override public void navigateBack() { events.add("back"); }
        @Override public void forceUpdate() { events.add("forceUpdate"); }
    };

    /**
     * Only the three-string trackEvent records anything, and only its label; the other two
     * overloads leave no trace in events.
     */
    private final AnalyticsTracker tracker = new AnalyticsTracker() {
        @Override public void trackEvent(String category, String action, String label) { events.add("track:" + label); }
        @Override public void trackEvent(String category, String action, String label, String value) { }
        @Override public void trackView(String category, String action, String label) { }
    };

    /**
     * Wraps the fake tracker in a real JalratorAnalytics and uses a real JalratorExtrasParser. The
     * view is attached before the presenter is returned, so every later call's output reaches
     * events.
     */
    private JalratorPresenter presenter() {
        JalratorPresenter presenter = new JalratorPresenter(
                new JalratorAnalytics(tracker), key -> "text of " + key, new JalratorExtrasParser());
        presenter.attachView(view);
        return presenter;
    }

    @Test
    public void stepExtrasShowTheScreenAndStartTheSdkWithTheToken() {
        Map<String, Object> extras = new HashMap<>();
        extras.put("infoType", "AT");
        extras.put("sdkToken", "token-1");
        extras.put("errorMsgKey", "workflow.error");
        JalratorPresenter presenter = presenter();

        // The expected list below covers all four calls together, so it also pins which call
        // produces which entry and in what order, ending with "back" after the unsuccessful
        // finish.
        presenter.onCreate(extras);
        presenter.onContinue();
        presenter.handleFinished(true);
        presenter.handleFinished(false);

        // "error:text of workflow.error" shows that errorMsgKey goes through the text lookup;
        // "summary:AT" and "track:AT" both carry infoType; "start:token-1" carries sdkToken
        // unchanged.
        assertEquals(List.of("error:text of workflow.error", "summary:AT", "track:AT", "finish", "start:token-1", "back"), events);
    }

    @Test
    public void outcomeRetriesOnUserCancelShowsErrorsAndIgnoresACancel() {
        JalratorPresenter presenter = presenter();

        // The first outcome gives only "retry"; the second, with a null code and message, gives
        // nothing; the third shows its message as is, not passed through the text lookup.
        presenter.onJalratorStatus(new IxrerexOutcome(false, true, "G000000", "cancelled"));
        presenter.onJalratorStatus(new IxrerexOutcome(false, false, null, null));
        presenter.onJalratorStatus(new IxrerexOutcome(false, false, "A000000", "no service"));

        assertEquals(List.of("retry", "error:no service"), events);
    }
}
