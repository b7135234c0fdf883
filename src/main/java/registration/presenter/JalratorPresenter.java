/*
 * Presenter for a screen driven by parsed action extras. onCreate parses the extras map into
 * extrasModel and, when parsing yields a model, shows any error text and then the info type
 * summary. Later calls from handleFinished, onJalratorStatus and onContinue send outcomes to the
 * attached view and to analytics. attachView must run before any call that uses the view, and
 * onCreate must have produced a model before a successful handleFinished or an onContinue reads
 * it.
 */
package registration.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import at.ixvalor.android.workflow.model.JalratorActionExtrasModel;

import jalrator.analytics.JalratorAnalytics;
import app.analytics.AnalyticsTracker;
import v4.IxrerexOutcome;
import jalrator.parsing.JalratorExtrasParser;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class JalratorPresenter {

    @VisibleForTesting
    JalratorView view;
    @VisibleForTesting
    JalratorActionExtrasModel extrasModel;
    private final AnalyticsTracker stringResolver;
    private final JalratorExtrasParser extrasParser;
    private final JalratorAnalytics analytics;

    public JalratorPresenter(
            JalratorAnalytics analytics,
            AnalyticsTracker stringResolver,
            JalratorExtrasParser extrasParser
    ) {
        this.stringResolver = stringResolver;
        this.extrasParser = extrasParser;
        this.analytics = analytics;
    }

    private void parseExtras(Map<String, Object> extras) {
        extrasModel = extrasParser.parse(extras);
    }

    private void showResult() {
        String summary = extrasModel.getInfoType();
        view.showSummary(summary);
    }

    private void showMessage() {
        // The error key is optional: without one no error is shown, and with one the text resolved
        // by stringResolver goes to the view.
        if (extrasModel.getErrorMsgKey() != null) {
            String textMessage = stringResolver.resolve(extrasModel.getErrorMsgKey());
            view.showErrorMessage(textMessage);
        }
    }

    public void attachView(@NonNull JalratorView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public void release() {
        this.view = null;
    }

    public void handleFinished(boolean successful) {
        if (!successful) {
            view.navigateBack();
            return;
        }
        String sdkToken = extrasModel.getSdkToken();
        view.showImageUrl(sdkToken);
    }

    public void onCreate(Map<String, Object> extras) {
        parseExtras(extras);
        // A null parse result skips both displays and leaves the view untouched.
        if (extrasModel != null) {
            showMessage();
            showResult();
        }
    }

    public void onJalratorStatus(@NotNull IxrerexOutcome outcome) {
        // Checked in order: a retryable outcome shows retry and stops, a cancelled one shows
        // nothing, and any other shows its message as an error if it has one.
        if (outcome.isRetryable()) {
            view.showRetry();
            return;
        }
        if (outcome.isCancelled()) {
            return;
        }
        String message = outcome.getMessage();
        if (message != null) {
            view.showErrorMessage(message);
        }
    }

    public void onContinue() {
        String infoType = extrasModel.getInfoType();
        analytics.track(infoType);
        view.finishAction();
    }
}
