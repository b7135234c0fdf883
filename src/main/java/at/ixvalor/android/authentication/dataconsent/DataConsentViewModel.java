/*
 * Turns fragment events into a single stream of effects for the consent fragment. Events enter
 * through the relay exposed by getEvents, and three branches select them by type. Consent-check
 * events run ConsentChecker, authenticated events run ConsentGranter, and continue events become a
 * home navigation. The constructor only merges these branches into state, so nothing runs until
 * state is subscribed. A PublishRelay does not replay, so events sent before that subscription are
 * lost.
 */
package at.ixvalor.android.authentication.dataconsent;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import at.ixvalor.android.core.common.authentication.AuthenticationResult;

import app.helpers.ObservableFilters;
import result.mapping.BooleanFlag;
import result.mapping.FragmentValue;
import result.mapping.ResultTransformer;

import rx.functions.Action1;

import com.jakewharton.rxrelay.PublishRelay;

import rx.Observable;

public class DataConsentViewModel extends ViewModel {

    private final PublishRelay<DataConsentEvent> eventRelay = PublishRelay.create();

    final Observable<FragmentValue<DataConsentFragment, BooleanFlag>> state;

    DataConsentViewModel(ConsentGranter consentGranter, ConsentChecker consentChecker) {
        this.state = Observable.merge(
                createConsentCheckState(consentChecker),
                createConsentState(consentGranter),
                createContinueState());
    }

    private Observable<FragmentValue<DataConsentFragment, BooleanFlag>> createConsentState(
            ConsentGranter consentGranter) {
        // switchMap drops a grant that is still in progress when a newer authenticated event
        // arrives, so only the latest attempt's results reach the fragment.
        return eventRelay
                .ofType(AuthenticatedEvent.class)
                .map(DataConsentViewModel::getAuthenticationResult)
                .switchMap(consentGranter::create)
                .compose(ObservableFilters.distinct())
                .compose(ResultTransformer.ResultTransformerBuilder.create(DataConsentEffect::createAuthenticated, DataConsentEffect::createDone, DataConsentEffect::createError));
    }

    private Observable<FragmentValue<DataConsentFragment, BooleanFlag>> createContinueState() {
        return eventRelay
                .ofType(ContinueEvent.class)
                .map(DataConsentViewModel::toHomeEffect);
    }

    private static AuthenticationResult getAuthenticationResult(AuthenticatedEvent authenticatedEvent) {
        return authenticatedEvent.result;
    }

    private static FragmentValue toHomeEffect(ContinueEvent event) {
        return new DataConsentEffect.NavigateHomeEffect();
    }

    private static Boolean isConsentMissing(ConsentCheckedEvent consentCheckedEvent) {
        return consentCheckedEvent.consent == null;
    }

    private static AuthenticationResult getCheckedResult(ConsentCheckedEvent consentCheckedEvent) {
        return consentCheckedEvent.result;
    }

    /**
     * Ignores the throwable and returns the idle effect. The grant branch passes createError in
     * this position instead, so only grant failures reach the error effect.
     */
    private static FragmentValue toErrorEffect(Throwable throwable) {
        return DataConsentEffect.createIdle();
    }

    @NonNull
    public Action1<DataConsentEvent> getEvents() {
        return eventRelay.asAction();
    }

    private Observable<FragmentValue<DataConsentFragment, BooleanFlag>> createConsentCheckState(
            ConsentChecker consentChecker) {
        return eventRelay
                .ofType(ConsentCheckedEvent.class)
                .filter(DataConsentViewModel::isConsentMissing)
                .map(DataConsentViewModel::getCheckedResult)
                .switchMap(consentChecker::create)
                .compose(ResultTransformer.ResultTransformerBuilder.create(DataConsentEffect::createAuthenticated, DataConsentEffect::createDone, DataConsentViewModel::toErrorEffect));
    }
}
