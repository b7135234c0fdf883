/*
 * Decides on attach whether a code should be loaded. Nothing happens when the direct-load toggle
 * is off. A fresh start shows loading and reads the code. A recreated screen closes when no
 * response was saved, and otherwise just hides loading. The read's result leads to onBack, a
 * NoCodeAvailable error to onRetry, and any other error to showError.
 */
package presenter;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.core2.ManagedSubscriber;
import app.calmefen.LoadingErrorView;
import app.calmefen.usecase.ReadCodeUseCase;
import featureflags2.FeatureToggles;
import at.ixvalor.android.calmefen.domain.GenerateCodeResponse;
import at.ixvalor.android.calmefen.domain.exception.NoCodeAvailable;

public class LoadCodePresenter {

    private final ReadCodeUseCase useCase;
    private final FeatureToggles featureToggles;
    private LoadingErrorView view;

    public LoadCodePresenter(ReadCodeUseCase useCase, FeatureToggles featureToggles) {
        this.useCase = useCase;
        this.featureToggles = featureToggles;
    }

    /* ==============================================================
     * Activity lifecycle
     * ============================================================== */

    public void attach(@NonNull LoadingErrorView view, Bundle savedInstanceState) {
        this.view = view;
        // With direct load disabled the view is kept but no request is made. A later session
        // change then cancels the view.
        if (featureToggles.isDirectLoadDisabled()) {
            return;
        }
        // No bundle means a first start, so the code has to be fetched.
        if (savedInstanceState == null) {
            view.showLoading();
            useCase.subscribe(new GenerateCodeSubscriber());
        } else if (isResponseMissing(savedInstanceState)) {
            view.onClose();
        } else {
            view.hideLoading();
        }
    }

    @SuppressWarnings("deprecation")
    private boolean isResponseMissing(Bundle savedInstanceState) {
        // On API 33 and above the typed getSerializable is used, and older versions fall back to
        // the deprecated untyped call. Both read the key that CalmefenPresenter saves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return savedInstanceState.getSerializable("key_generate_code_response",
                    GenerateCodeResponse.class) == null;
        } else {
            return savedInstanceState.getSerializable("key_generate_code_response") == null;
        }
    }

    public void detach() {
        useCase.clearSubscriptions();
        view = null;
    }

    /* ==============================================================
     * View callbacks
     * ============================================================== */

    public void onSessionChanged(boolean firstLoad) {
        // Only acts when direct load is disabled; otherwise a session change has no effect here.
        if (featureToggles.isDirectLoadDisabled()) {
            view.onCancel();
        }
    }

    /* ==============================================================
     * Internal
     * ============================================================== */

    private final class GenerateCodeSubscriber extends ManagedSubscriber<GenerateCodeResponse> {

        @Override
        public void onValue(GenerateCodeResponse generateCodeResponse) {
            // The loaded response itself is not used; the view just moves back.
            view.onBack();
        }

        @Override
        public void beforeNext() {
            view.hideLoading();
        }

        @Override
        public void onUnhandledError(Throwable throwable) {
            // A missing code is treated as retryable instead of as a general error.
            if (throwable instanceof NoCodeAvailable) {
                view.onRetry();
            } else {
                view.showError(throwable);
            }
        }
    }
}
