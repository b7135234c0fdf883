/*
 * Runs the redemption step for a code value. redeem marks loading and subscribes with error-code
 * callbacks. The subscriber clears loading in beforeNext, then formats the returned Code to show
 * its validity date and time. Other failures are shown on the view and tracked. onSessionChanged
 * reapplies the loading or idle state to a reattached view, and attach must come before redeem.
 */
package presenter;

import androidx.annotation.NonNull;

import app.callback.CallbackAdapter;
import app.core2.ManagedSubscriber;
import app.calmefen.LinkAccountView;
import app.errors2.BitrateErrorCallback;
import app.tracking.DetailViewTracker;
import app.usecase.BaseUseCaseBuilder;
import at.ixvalor.android.calmefen.domain.Code;
import at.ixvalor.android.calmefen.model.AmountCodeModel;
import calmefen.codec.CodeFormatter;

/**
 * Presenter class for the code redemption step.
 */
public class RedeemPresenter {

    /**
     * Takes the code value through setValue before each subscribe. cancelRequest and detach clear
     * it.
     */
    private final BaseUseCaseBuilder<String> useCase;
    private final CodeFormatter formatter;
    private final DetailViewTracker tracker;

    // Whether a redeem request is running
    private boolean loading = false;

    /**
     * Set by attach and nulled by detach. Both view-state helpers dereference it.
     */
    private LinkAccountView view;

    public RedeemPresenter(BaseUseCaseBuilder<String> useCase,
                           CodeFormatter formatter,
                           DetailViewTracker tracker) {
        this.useCase = useCase;
        this.formatter = formatter;
        this.tracker = tracker;
    }

    /* ==============================================================
     * Activity lifecycle
     * ============================================================== */

    public void detach() {
        useCase.clearValue();
        view = null;
    }

    public void onSessionChanged(boolean firstLoad) {
        // This replays the last known state to the view. For example, a redeem still in flight
        // keeps the submit state after the view comes back.
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    public void attach(@NonNull LinkAccountView view) {
        this.view = view;
    }

    public void cancelRequest() {
        useCase.clearValue();
    }

    /* ==============================================================
     * View callbacks
     * ============================================================== */

    public void redeem(String value) {
        showLoading();
        // The view is also the subscriber's error handler. Codes 3252, 3253 and 3254 each get
        // their own CallbackAdapter, and 20004 gets a BitrateErrorCallback.
        useCase.setValue(value)
                .subscribe(new RedeemSubscriber()
                        .useErrorHandler(view)
                        .addCallback(20004, new BitrateErrorCallback(view))
                        .addCallback(3252, new CallbackAdapter(view))
                        .addCallback(3254, new CallbackAdapter(view))
                        .addCallback(3253, new CallbackAdapter(view))
                );
    }

    /* ==============================================================
     * View states
     * ============================================================== */

    private void hideLoading() {
        loading = false;
        view.onReset();
    }

    private void showLoading() {
        loading = true;
        view.onSubmit();
    }

    /* ==============================================================
     * Classes
     * ============================================================== */

    private final class RedeemSubscriber extends ManagedSubscriber<Code> {

        @Override
        public void onValue(Code code) {
            // The formatter derives the valid-until date and time from the redeemed Code.
            AmountCodeModel model = formatter.format(code);
            view.showDetails(model.validUntilDate, model.validUntilTime);
        }

        @Override
        public void beforeNext() {
            hideLoading();
        }

        @Override
        public void onUnhandledError(Throwable throwable) {
            // The failure is shown first, then tracked using the throwable's toString text.
            view.onLoadError(throwable);
            tracker.trackStatusButton(throwable.toString());
        }
    }
}
