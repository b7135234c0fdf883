/*
 * Turns events pushed into a relay into screen states for AuthorizationFragment. The fragment
 * sends InitializeEvent, AcceptEvent and RejectEvent objects through the action from
 * getEventStream. Initialize events map straight to content states. Accept and reject events
 * become PaymentAuthorization requests for PaymentAuthorizationSender, whose results pass through
 * ObservableFilters.distinct and then become loading, success, error, failure or dismiss states.
 * Both branches merge into results.
 */
package at.ixvalor.android.mastercard.paymentauthorization;

import rx.functions.Action1;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import app.helpers.ObservableFilters;

import result.mapping.BooleanFlag;
import result.mapping.FragmentValue;
import result.mapping.ResultTransformer;

import rx.Observable;

/**
 * <p>ViewModel responsible for accepting and processing upcoming payment
 * authorization requests. This view model forwards both inputs and results between the
 * {@link AuthorizationFragment} and {@link PaymentAuthorizationSender}.</p>
 */
public class AuthorizationViewModel extends ViewModel {

    /**
     * A PublishRelay replays nothing, so events sent before results is subscribed are lost;
     * objects of other types are dropped by the ofType filters.
     */
    private final com.jakewharton.rxrelay.PublishRelay<Object> eventRelay = com.jakewharton.rxrelay.PublishRelay.create();
    /**
     * Each subscriber gets its own pass through the chain, so each one triggers its own sender
     * call for every accept or reject event.
     */
    final Observable<FragmentValue<AuthorizationFragment, BooleanFlag>> results;

    AuthorizationViewModel(PaymentAuthorizationSender sender) {
        results = Observable.merge(
                initializeEvents(),
                buildAuthorizations(sender)
        );
    }

    private Observable<PaymentAuthorization> acceptedEvents() {
        return eventRelay.ofType(AcceptEvent.class).map(AcceptEvent::toAuthorization);
    }

    /**
     * The sender first emits an empty result, which shows loading; true maps to success, false to
     * error, error code 20004 to dismiss, and any other error to failure.
     */
    private static ResultTransformer<Boolean, AuthorizationFragment, BooleanFlag> createResultTransformer() {
        return ResultTransformer.ResultTransformerBuilder.<Boolean, AuthorizationFragment, BooleanFlag>of((Boolean success) -> resultFor(success))
                .setEmptyCallback(AuthorizationState::loading)
                .setDefaultHandler(AuthorizationState::failure)
                .putErrorHandler(20004,
                        AuthorizationViewModel::errorResult)
                .build();
    }

    private Observable<PaymentAuthorization> rejectedEvents() {
        return eventRelay.ofType(RejectEvent.class).map(RejectEvent::toRejection);
    }

    private Observable<FragmentValue<AuthorizationFragment, BooleanFlag>> initializeEvents() {
        final Observable<InitializeEvent> initializeEvents = eventRelay.ofType(InitializeEvent.class);
        return initializeEvents.map(AuthorizationState::content);
    }

    /**
     * Boolean.TRUE.equals treats null as false, so a null result shows the error state.
     */
    private static FragmentValue resultFor(final Boolean success) {
        return Boolean.TRUE.equals(success) ?
                AuthorizationState.success() :
                AuthorizationState.error();
    }

    /**
     * The throwable is not inspected, because the error code match alone selects dismiss.
     */
    private static FragmentValue errorResult(final Throwable throwable) {
        return AuthorizationState.dismiss();
    }

    private Observable<FragmentValue<AuthorizationFragment, BooleanFlag>> buildAuthorizations(
            PaymentAuthorizationSender sender) {
        // flatMap lets a new request start while an earlier one is still running.
        return Observable.merge(acceptedEvents(), rejectedEvents())
                .flatMap(sender::create)
                .compose(ObservableFilters.distinct())
                .compose(createResultTransformer());
    }


    @NonNull
    public Action1<Object> getEventStream() {
        return eventRelay.asAction();
    }
}
