/*
 * Sends a code string to the repository for verification and emits the resulting Code. A value
 * must be set through the base builder's init, or buildObservable throws. On error, a PscError
 * with integer code 3253 clears the session store. The error still reaches subscribers, because
 * doOnError only observes it.
 */
package app.calmefen.usecase;

import rx.functions.Action1;
import at.ixvalor.android.core.network.error.PscError;
import at.ixvalor.android.calmefen.domain.Code;
import calmefen.repository.CalmeFenRepository;
import calmefen.repository.SessionStore;
import rx.Observable;
import app.scheduling.ObserveSchedulerProvider;
import app.scheduling.SubscribeSchedulerProvider;
import app.usecase.BaseUseCaseBuilder;

/**
 * Verifies a CalmeFen code; the session is cleared when verification fails with error code 3253.
 */
public class VerifyCodeUseCase extends BaseUseCaseBuilder<String> {

    private final CalmeFenRepository codeRepository;
    private final SessionStore sessionStore;

    public VerifyCodeUseCase(CalmeFenRepository codeRepository, SessionStore sessionStore,
                             SubscribeSchedulerProvider observerSchedulerProvider,
                             ObserveSchedulerProvider observeSchedulerProvider) {
        super(observerSchedulerProvider, observeSchedulerProvider);
        this.codeRepository = codeRepository;
        this.sessionStore = sessionStore;
    }

    @Override
    public Observable<Code> buildObservable() {
        if (value == null) {
            throw new IllegalArgumentException("Please call init(...) before executing this use case.");
        }
        return this.codeRepository.verifyCode(value).doOnError(createErrorHandler());
    }

    private Action1<Throwable> createErrorHandler() {
        return this::handleVerifyError;
    }

    /**
     * Other error types, and PscErrors with any other code, leave the session as it is. For
     * example, a PscError with code 3253 triggers clear, while one with code 3252 does not.
     */
    private void handleVerifyError(Throwable throwable) {
        if (throwable instanceof PscError && ((PscError) throwable).getCodeInt() == 3253) {
            sessionStore.clear();
        }
    }
}
