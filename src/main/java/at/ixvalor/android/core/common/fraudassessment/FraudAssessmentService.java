/*
 * Exposes a ProfilingAvailability check as a UseCase whose Boolean observable comes from that
 * check. Both scheduler providers are handed unchanged to the UseCase base class.
 */
package at.ixvalor.android.core.common.fraudassessment;

import androidx.annotation.NonNull;

import rx.Observable;
import app.scheduling.ObserveSchedulerProvider;
import app.scheduling.SubscribeSchedulerProvider;
import app.usecase.UseCase;

public class FraudAssessmentService extends UseCase {

    private final ProfilingAvailability assessor;

    public FraudAssessmentService(@NonNull final ProfilingAvailability assessor,
                                  @NonNull final SubscribeSchedulerProvider subscribeSchedulerProvider,
                                  @NonNull final ObserveSchedulerProvider observeSchedulerProvider) {
        super(subscribeSchedulerProvider, observeSchedulerProvider);
        this.assessor = assessor;
    }

    @Override
    @NonNull
    public Observable<Boolean> buildObservable() {
        // Each build asks the assessor again and returns its Observable as is, so nothing is
        // cached here.
        return assessor.isAvailable();
    }
}
