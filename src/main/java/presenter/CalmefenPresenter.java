/*
 * Coordinates the code screen around one GenerateCodeResponse. That response is saved to and
 * restored from a bundle, refreshed through the read-code use case, or replaced when
 * ConfirmAmountPresenter delivers a new code through onCodeReady. Lifecycle calls fan out to the
 * redeem and confirm presenters, which share this presenter's view. The scan, pay, confirm, copy
 * and activity-result actions all read the stored response, so it must be set before they run.
 */
package presenter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.core2.ManagedSubscriber;
import app.calmefen.CalmeFenView;
import app.calmefen.usecase.ReadCodeUseCase;
import app.push3.TopUpStatus;
import app.tracking.DetailViewTracker;
import at.ixvalor.android.core.common.session.Customer;
import at.ixvalor.android.core.common.session.CustomerInMemorySession;
import at.ixvalor.android.calmefen.domain.GenerateCodeResponse;
import at.ixvalor.android.calmefen.model.AmountCodeModel;
import calmefen.codec.CodeFormatter;

public class CalmefenPresenter implements ConfirmAmountPresenter.CodeReadyListener {
    private final ReadCodeUseCase useCase;
    private final RedeemPresenter redeemPresenter;
    private final ConfirmAmountPresenter confirmPresenter;
    private final CodeFormatter codeFormatter;
    private final DetailViewTracker tracker;
    private final CustomerInMemorySession session;

    /**
     * Holds the code currently shown. It is set by showCode and restoreState, and several actions
     * dereference it, so a null here fails those actions.
     */
    private GenerateCodeResponse response;
    private CalmeFenView view;

    public CalmefenPresenter(ReadCodeUseCase useCase,
                               RedeemPresenter redeemPresenter,
                               ConfirmAmountPresenter confirmPresenter,
                               CodeFormatter codeFormatter,
                               DetailViewTracker tracker,
                               CustomerInMemorySession sessionChecker) {
        this.useCase = useCase;
        this.redeemPresenter = redeemPresenter;
        this.confirmPresenter = confirmPresenter;
        this.codeFormatter = codeFormatter;
        this.tracker = tracker;
        this.session = sessionChecker;
    }

    /* ==============================================================
     * Activity lifecycle
     * ============================================================== */

    public void onViewStarted() {
        // This dereferences view, so attach must run first.
        view.execute();
    }

    public void detach() {
        redeemPresenter.detach();
        confirmPresenter.detach();
        view = null;
    }

    public void saveState(Bundle state) {
        // The key is the same one LoadCodePresenter checks, so a recreated screen with no stored
        // response is closed there.
        state.putSerializable("key_generate_code_response", response);
    }

    public void attach(@NonNull CalmeFenView view, Bundle savedInstanceState) {
        // Restoring happens before the view is set. A null bundle leaves the current response
        // unchanged.
        restoreState(savedInstanceState);

        this.view = view;
        // Only customers whose country code is "IT" get the empty state at once. When the session
        // has no customer, the check returns false.
        if (isItalianCustomer()) {
            this.view.showEmptyState();
        }

        // Both child presenters share this view. Passing this as the listener routes newly
        // generated codes back to onCodeReady.
        redeemPresenter.attach(view);
        confirmPresenter.attach(view, this);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restore the last generated code response from the saved bundle
            response = (GenerateCodeResponse) savedInstanceState
                    .getSerializable("key_generate_code_response");
        }
    }

    public void onStop() {
        // Only the pending requests are cancelled here. The views stay attached until detach.
        redeemPresenter.cancelRequest();
        confirmPresenter.cancelRequest();
    }

    /* ==============================================================
     * View callbacks
     * ============================================================== */

    public void onRefresh(boolean firstLoad) {
        // The child presenters replay their loading state first, and only then is a fresh code
        // read. The read's result goes through showCode, and a failure goes to notifyCancelled.
        redeemPresenter.onSessionChanged(firstLoad);
        confirmPresenter.onSessionChanged(firstLoad);

        useCase.subscribe(new ConfirmCodeSubscriber());
    }

    public void onCancel() {
        tracker.trackClose();
        view.dismiss();
    }

    public void onScanClicked() {
        tracker.trackLandscape();
        // Scanning formats the calmefen code. Paying instead passes the product code's raw value
        // and visualization as they are.
        AmountCodeModel model = codeFormatter.format(response.calmefenCode);
        view.showConfirmDialog(model.codeToBeScanned, model.visualization.toString(), isItalianCustomer());
    }

    public void onPayClicked() {
        tracker.trackLandscape();
        view.showConfirmDialog(response.productCode.value, response.productCode.visualization.toString(),
            isItalianCustomer());
    }

    private boolean isItalianCustomer() {
        Customer customer = session.findCustomer();
        if (customer == null) {
            return false;
        }
        return customer.getCountryCode().equals("IT");
    }

    /* ==============================================================
     * Confirm amount / redeem step
     * ============================================================== */

    public void confirmAmount() {
        // The current response is passed so that the new code reuses its amount and currency.
        confirmPresenter.requestAmount(response);
    }

    public void onCodeCopied() {
        // Redemption uses the unformatted value of the current calmefen code.
        redeemPresenter.redeem(response.calmefenCode.getValue());
    }

    /* ==============================================================
     * Delegate activity results
     * ============================================================== */

    public void onActivityResult(int requestCode, int resultCode) {
        // The current response travels along so the confirm presenter can request a replacement
        // for the same amount.
        confirmPresenter.onActivityResult(requestCode, resultCode, response);
    }

    /* ==============================================================
     * Callback
     * ============================================================== */

    @Override
    public void onCodeReady(GenerateCodeResponse response) {
        showCode(response);
    }

    private void showCode(GenerateCodeResponse response) {
        this.response = response;
        AmountCodeModel model = codeFormatter.format(response.calmefenCode);
        // A product code counts only when it is present with a non-empty value. For example, a
        // value of "" shows the plain amount code without a message.
        if (hasProductCode(response)) {
            view.showAmountCodeWithMessage(model, response.productCode.value);
        } else {
            view.showAmountCode(model);
        }
    }

    private boolean hasProductCode(GenerateCodeResponse response) {
        return response.productCode != null && !TextUtils.isEmpty(response.productCode.value);
    }

    public void handleResult(Bundle data) {
        TopUpStatus status = TopUpStatus.fromBundle(data);
        // Status 0 returns to code entry and 3253 shows success. Any other status is shown as its
        // number; for example, 17 becomes the message "17".
        if (status.statusCode == 0) {
            view.showCodeEntry();
        } else if (status.statusCode == 3253) {
            view.showSuccess();
        } else {
            view.showMessage(String.valueOf(status.statusCode));
        }
    }

    /* ==============================================================
     * Classes
     * ============================================================== */

    private final class ConfirmCodeSubscriber extends ManagedSubscriber<GenerateCodeResponse> {

        @Override
        public void onValue(GenerateCodeResponse generateCodeResponse) {
            // A read that finishes after detach finds no view and is dropped instead of updating
            // the screen.
            if (view != null) {
                showCode(generateCodeResponse);
            }
        }

        @Override
        public void onUnhandledError(Throwable throwable) {
            // A failed read only resets the confirm view through notifyCancelled, which skips the
            // call when no view is attached.
            confirmPresenter.notifyCancelled();
        }
    }
}
