/*
 * Asks the repository for a new CalmeFen code for an amount and currency. It then saves the
 * response's code and product code to two separate consumers as each response arrives. Params must
 * be supplied through the base builder before buildObservable runs, because the value field is
 * checked there. The two saves are side effects that run in order, code first, before the response
 * reaches subscribers.
 */
package app.calmefen.usecase;

import rx.functions.Action1;
import at.ixvalor.android.calmefen.domain.GenerateCodeResponse;
import calmefen.repository.CodeConsumer;
import calmefen.repository.CalmeFenRepository;
import calmefen.repository.ProductCodeConsumer;
import rx.Observable;
import app.scheduling.ObserveSchedulerProvider;
import app.scheduling.SubscribeSchedulerProvider;
import app.usecase.BaseUseCaseBuilder;

import java.math.BigDecimal;

/**
 * Generates a CalmeFen code and stores the returned code and product code.
 */
public class GenerateCodeUseCase extends BaseUseCaseBuilder<GenerateCodeUseCase.Params> {

    private final CalmeFenRepository codeRepository;
    private final CodeConsumer codeStorage;
    private final ProductCodeConsumer productCodeStorage;

    public GenerateCodeUseCase(CalmeFenRepository codeRepository, CodeConsumer codeStorage,
                               ProductCodeConsumer productCodeStorage,
                               SubscribeSchedulerProvider observerSchedulerProvider,
                               ObserveSchedulerProvider observeSchedulerProvider) {
        super(observerSchedulerProvider, observeSchedulerProvider);
        this.codeRepository = codeRepository;
        this.codeStorage = codeStorage;
        this.productCodeStorage = productCodeStorage;
    }

    private void storeCode(GenerateCodeResponse generateCodeResponse) {
        codeStorage.acceptCode(generateCodeResponse.calmefenCode);
    }

    private void storeProductCode(GenerateCodeResponse generateCodeResponse) {
        productCodeStorage.acceptProductCode(generateCodeResponse.productCode);
    }

    @Override
    public Observable<GenerateCodeResponse> buildObservable() {
        // value holds the Params from the base builder, and the error message names init as the
        // way to set it. Failing here stops nulls from reaching the repository call.
        if (value == null) {
            throw new IllegalArgumentException("Please call init(...) before executing this use case.");
        }
        // The third argument is a fixed literal sent with every generate request. The saves run
        // only for emitted items, so a repository error skips both.
        return this.codeRepository.generateCode(value.amount, value.currency, "02")
                .doOnNext(createCodeHandler())
                .doOnNext(createProductCodeHandler());
    }

    private Action1<GenerateCodeResponse> createCodeHandler() {
        return this::storeCode;
    }

    private Action1<GenerateCodeResponse> createProductCodeHandler() {
        return this::storeProductCode;
    }

    /**
     * Carries the amount and currency for one request. The fields are package-private and are read
     * only by buildObservable.
     */
    public static final class Params {

        final BigDecimal amount;
        final String currency;

        public Params(BigDecimal amount, String currency) {
            this.amount = amount;
            this.currency = currency;
        }
    }
}
