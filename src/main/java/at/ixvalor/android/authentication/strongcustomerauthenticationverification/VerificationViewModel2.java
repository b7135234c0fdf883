package at.ixvalor.android.authentication.strongcustomerauthenticationverification;

import androidx.annotation.NonNull;
import androidx.lifecycle.q0_2;

import app.helpers.ObservableFilters;
import result.mapping.DeprecatedResultFunc;

import rx.Observable;

/**
 * UI state for verification, built from three streams that are all fed by the single event relay.
 */
public class VerificationViewModel2 extends q0_2 {


    final Observable<UiModel> state;

    private final com.jakewharton.rxrelay.a_2<Object> relay = com.jakewharton.rxrelay.a_2.d0();

    VerificationViewModel2(VerificationProcessor processor, VerificationListener listener) {

        state = Observable.A(
                initializeEvents(listener),
                verificationFlow(processor, listener),
                closeEvents(listener)
        );
    }

    /**
     * onSuccess depends only on the AcceptEvent; it never sees whether the submission succeeds.
     */
    private Observable<Verification> successfulVerifications(final VerificationListener listener) {
        return relay.G(AcceptEvent.class)
                .l(event -> notifySuccess(listener, event))
                .x(AcceptEvent::toVerification);
    }

    private static void notifySuccess(VerificationListener listener, AcceptEvent event) {
        listener.onSuccess();
    }

    /**
     * Likewise, onDecline fires for the DeclineEvent regardless of how the submission turns out.
     */
    private Observable<Verification> declineEvents(final VerificationListener listener) {
        return relay.G(DeclineEvent.class)
                .l(event -> notifyDecline(listener, event))
                .x(DeclineEvent::toVerification);
    }

    private static void notifyDecline(VerificationListener listener, DeclineEvent event) {
        listener.onDecline();
    }

    private Observable<UiModel> initializeEvents(final VerificationListener listener) {
        return relay.G(InitializeEvent.class)
                .l(event -> notifyOpen(listener, event))
                .x(VerificationViewModel2::toInitializeState);
    }

    /**
     * Restored events skip onOpen so a recreated screen is not reported as a new open.
     */
    private static void notifyOpen(VerificationListener listener, InitializeEvent event) {
        if (!event.isRestored()) {
            listener.onOpen();
        }
    }

    private static UiModel toInitializeState(InitializeEvent event) {
        return UiModel.withContent(UiModel.Content.fromEvent(event));
    }

    private Observable<UiModel> verificationFlow(
            final VerificationProcessor processor, final VerificationListener listener
    ) {
        return Observable.z(
                successfulVerifications(listener),
                declineEvents(listener)
        )
                .U(processor::create)
                .c(ObservableFilters.distinct())
                .x(reduceState());
    }

    /**
     * Loading, success and error results become the matching UiModel states.
     */
    private static DeprecatedResultFunc<Boolean, UiModel> reduceState() {
        return new DeprecatedResultFunc.DeprecatedResultFuncBuilder<Boolean, UiModel>()
                .onLoading(UiModel::loading)
                .onSuccess(VerificationViewModel2::toState)
                .onError(UiModel::failed)
                .build();
    }

    /**
     * Null and false both map to declined; only TRUE gives accepted.
     */
    private static UiModel toState(Boolean accept) {
        return Boolean.TRUE.equals(accept) ? UiModel.accepted() : UiModel.declined();
    }

    private Observable<UiModel> closeEvents(final VerificationListener listener) {
        return relay.G(CloseEvent.class)
                .l(event -> notifyClose(listener, event))
                .q(VerificationViewModel2::emptyOnClose);
    }

    private static void notifyClose(VerificationListener listener, CloseEvent event) {
        listener.onClose();
    }

    private static Observable emptyOnClose(CloseEvent event) {
        return Observable.n();
    }

    /**
     * Built from the same relay that every stream in this class reads.
     */
    @NonNull
    public aj.b_2<Object> getEvents() {
        return relay.c0();
    }
}
