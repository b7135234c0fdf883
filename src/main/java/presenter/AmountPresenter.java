/*
 * Drives the amount-selection screen. refresh either replays the loading state of a request still
 * in flight or loads the product list, which productMapper turns into RequestInfo items for the
 * view. Selecting an item tracks the amount, then either shows its count or runs a code-generation
 * request for that amount and description, asking the view to refresh on success. The loading flag
 * is set when a request starts and cleared in each subscriber's beforeNext. attach must come
 * before any call that touches the view, and detach drops both requests and the view.
 */
package presenter;

import androidx.annotation.NonNull;

import app.core2.ManagedSubscriber;
import app.calmefen.PaymentMethodsView;
import app.calmefen.usecase.GenerateCodeUseCase;
import app.errors2.BitrateErrorCallback;
import app.model.request.RequestInfo;
import app.money.Money;
import app.tracking.SelectValueTracker;
import app.ui.face.FaceValueAdapter;
import app.usecase.BaseUseCaseBuilder;
import app.usecase.UseCase;
import at.ixvalor.android.calmefen.domain.GenerateCodeResponse;
import calmefen.codec.ProductMapper;

import java.math.BigDecimal;
import java.util.List;

/**
 * Presenter responsible for loading amounts and handling amount clicks.
 */
public class AmountPresenter implements FaceValueAdapter.OnFaceValueSelectedListener {

    /**
     * Runs the product-list subscription. detach clears all of its subscriptions.
     */
    private final UseCase executor;
    /**
     * Receives the amount and description for code generation through setValue before subscribing.
     * detach calls clearValue on it.
     */
    private final BaseUseCaseBuilder<GenerateCodeUseCase.Params> useCaseRunner;
    private final SelectValueTracker tracker;
    private final ProductMapper productMapper;

    private PaymentMethodsView view;
    /**
     * Set by showLoading and cleared by hideLoading from a subscriber's beforeNext, so refresh can
     * tell whether a request is still outstanding.
     */
    private boolean loading = false;

    public AmountPresenter(UseCase executor,
                           BaseUseCaseBuilder<GenerateCodeUseCase.Params> runner,
                           SelectValueTracker tracker,
                           ProductMapper productMapper) {
        this.executor = executor;
        this.useCaseRunner = runner;
        this.productMapper = productMapper;
        this.tracker = tracker;
    }

    /* ==============================================================
     * Activity lifecycle
     * ============================================================== */

    public void detach() {
        // Both requests are cleared before the view is dropped. Any later view access in this
        // presenter would need a fresh attach.
        useCaseRunner.clearValue();
        executor.clearSubscriptions();
        view = null;
    }

    public void refresh(boolean firstLoad) {
        // Update UI
        if (loading) {
            showLoading();
        } else {
            loadProducts();
        }
    }

    public void attach(@NonNull PaymentMethodsView view) {
        this.view = view;
    }

    /* ==============================================================
     * View Callbacks
     * ============================================================== */

    @Override
    public void onSelected(@NonNull RequestInfo info) {
        // The selection is tracked before the branch, so it is recorded whether or not a request
        // follows.
        tracker.trackAmountSelected(info.amount);
        Integer code = info.count;
        // A non-null count means nothing needs to be fetched. For example, a count of 3 calls
        // showCount(3), while a null count starts code generation.
        if (code != null) {
            view.showCount(code);
        } else {
            loadAmountCode(info.amount, info.description);
        }
    }

    /* ==============================================================
     * API Calls
     * ============================================================== */

    private void loadProducts() {
        showLoading();
        // The view serves as the error handler, and code 20004 is routed to a
        // BitrateErrorCallback. Other failures end in onUnhandledError, which tracks and shows
        // them.
        executor.subscribe(
                new ProductListSubscriber()
                        .useErrorHandler(view)
                        .addCallback(20004,
                                new BitrateErrorCallback(view))
        );

    }

    private void loadAmountCode(BigDecimal amount, String description) {
        showLoading();
        // setValue stores the parameters and returns the builder to subscribe on. Unlike the
        // product load, no view error handler is set, and the 20004 callback is built with the
        // extra argument 2.
        useCaseRunner.setValue(new GenerateCodeUseCase.Params(amount, description))
                .subscribe(new AmountSubscriber()
                        .addCallback(20004,
                                new BitrateErrorCallback(view, 2)));
    }

    /* ==============================================================
     * View states
     * ============================================================== */

    private void hideLoading() {
        this.loading = false;
        view.hideLoading();
    }

    private void showLoading() {
        this.loading = true;
        view.showLoading();
    }

    /* ==============================================================
     * Classes
     * ============================================================== */

    private final class AmountSubscriber extends ManagedSubscriber<GenerateCodeResponse> {

        @Override
        public void beforeNext() {
            // Clearing loading here means a later refresh starts a new product load instead of
            // only showing the spinner.
            hideLoading();
        }

        @Override
        public void onValue(GenerateCodeResponse generateCodeResponse) {
            // The generated response is not used here. The view is only told to refresh.
            view.onRefresh();
        }

        @Override
        public void onUnhandledError(Throwable throwable) {
            view.showError(throwable);
        }
    }

    private final class ProductListSubscriber extends ManagedSubscriber<List<Money>> {

        @Override
        public void onValue(List<Money> moneyList) {
            // Raw Money entries are mapped to RequestInfo so that onSelected later receives the
            // amount, description and count for each item.
            List<RequestInfo> items = productMapper.map(moneyList);
            view.showPaymentMethods(items);
        }

        @Override
        public void beforeNext() {
            hideLoading();
        }

        @Override
        public void onUnhandledError(Throwable throwable) {
            // Product-load failures are tracked before being shown, while code-generation failures
            // are only shown.
            tracker.trackError(throwable);
            view.showError(throwable);
        }
    }
}
