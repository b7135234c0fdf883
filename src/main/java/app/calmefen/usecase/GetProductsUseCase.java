/*
 * Returns the repository's list of Money products as this use case's observable. Nothing is done
 * here beyond delegating, so whether loading is eager or waits for subscription depends on
 * loadProducts.
 */
package app.calmefen.usecase;

import app.money.Money;
import calmefen.repository.CalmeFenRepository;
import rx.Observable;
import app.scheduling.ObserveSchedulerProvider;
import app.scheduling.SubscribeSchedulerProvider;
import app.usecase.UseCase;

import java.util.List;

/**
 * A use case to fetch the available CalmeFen products.
 */
public class GetProductsUseCase extends UseCase {

    private final CalmeFenRepository codeRepository;

    public GetProductsUseCase(CalmeFenRepository codeRepository, SubscribeSchedulerProvider observerSchedulerProvider,
                              ObserveSchedulerProvider observeSchedulerProvider) {
        super(observerSchedulerProvider, observeSchedulerProvider);
        this.codeRepository = codeRepository;
    }

    @Override
    public Observable<List<Money>> buildObservable() {
        return codeRepository.loadProducts();
    }

}
