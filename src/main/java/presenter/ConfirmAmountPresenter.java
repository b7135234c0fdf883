/*
 * Requests a new code for the same amount and currency as an earlier response and hands it to a
 * CodeReadyListener. requestAmount shows loading and subscribes. The subscriber clears loading in
 * beforeNext, then updates the view, tracks the refresh and notifies the listener.
 * onSessionChanged replays the loading state after the view returns. An activity result with
 * request code 2 and RESULT_OK triggers another request. attach must precede requestAmount,
 * because showLoading uses the view.
 */
package presenter;

import androidx.annotation.NonNull;

import app.core2.ManagedSubscriber;
import app.calmefen.ActionView;
import app.calmefen.usecase.GenerateCodeUseCase;
import app.errors2.BitrateErrorCallback;
import app.tracking.DetailViewTracker;
import app.usecase.BaseUseCaseBuilder;
import at.ixvalor.android.calmefen.domain.GenerateCodeResponse;

public class ConfirmAmountPresenter {

    private final BaseUseCaseBuilder<GenerateCodeUseCase.Params> useCase;
    private final DetailViewTracker tracker;

    /**
     * Set by attach and cleared by detach, while several methods dereference it without a check.
     */
    private ActionView view;
    /**
     * Set only through attach. The subscriber skips notification while it is null.
     */
    private CodeReadyListener listener;

    /**
     * True from requestAmount until beforeNext, so onSessionChanged knows which state to replay.
     */
    private boolean loading = false;

    public ConfirmAmountPresenter(BaseUseCaseBuilder<GenerateCodeUseCase.Params> useCase,
                                  DetailViewTracker tracker) {
        this.useCase = useCase;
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
        // While a request is outstanding, the view is reset through notifyCancelled and the
        // loading state is shown again. Otherwise the idle state is reapplied.
        if (loading) {
            notifyCancelled();
            showLoading();
        } else {
            hideLoading();
        }
    }

    public void attach(@NonNull ActionView view,
                       CodeReadyListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public void cancelRequest() {
        // Only the pending parameters are cleared here, while the view and listener stay attached.
        useCase.clearValue();
    }

    /* ==============================================================
     * View callbacks
     * ============================================================== */

    public void onActivityResult(int requestCode, int resultCode, GenerateCodeResponse
            response) {
        // A result of -1 is Activity.RESULT_OK, and request code 2 matches the argument given to
        // BitrateErrorCallback in requestAmount. Any other pair is ignored.
        if (requestCode == 2 && resultCode == -1) {
            notifyCancelled();
            requestAmount(response);
        }
    }

    /**
     * This is package-private so CalmefenPresenter can call it. The null check lets it run safely
     * after detach.
     */
    void notifyCancelled() {
        if (view != null) {
            view.execute();
        }
    }

    /* ==============================================================
     * Internal
     * ============================================================== */

    void requestAmount(GenerateCodeResponse previousCode) {
        showLoading();
        // The earlier code's amount and currency are reused, so previousCode and its
        // calmefenCode must be non-null.
        useCase.setValue(new GenerateCodeUseCase.Params(previousCode.calmefenCode.getAmount(),
                        previousCode.calmefenCode.getCurrency()))
                .subscribe(new AmountRequestSubscriber().addCallback(20004,
                        new BitrateErrorCallback(view, 2)));
    }

    /**
     * The view call and the flag change together, so a later onSessionChanged can replay the right
     * state.
     */
    private void showLoading() {
        view.onFinish2();
        loading = true;
    }

    private void hideLoading() {
        loading = false;
        view.onStart();
    }

    /* ==============================================================
     * Classes
     * ============================================================== */

    private final class AmountRequestSubscriber extends ManagedSubscriber<GenerateCodeResponse> {

        @Override
        public void onValue(GenerateCodeResponse response) {
            // The view is updated and the refresh tracked before the listener gets the new code.
            view.onContinue();
            tracker.trackRefreshCodeExpired();
            // Without a listener, the new code is tracked but delivered nowhere.
            if (listener != null) {
                listener.onCodeReady(response);
            }
        }

        @Override
        public void beforeNext() {
            hideLoading();
        }

        @Override
        public void onUnhandledError(Throwable throwable) {
            view.onLoadFailed(throwable);
        }
    }

    /* ==============================================================
     * Other
     * ============================================================== */

    public interface CodeReadyListener {

        /**
         * Called with each newly generated code. CalmefenPresenter stores it and displays it.
         */
        void onCodeReady(GenerateCodeResponse response);
    }
}
