/*
 * Turns setup actions into screen states for SetupFragment. Actions sent through actions() enter
 * one publish relay; proceed and cancel inputs each start their interactor, and the resulting
 * Result2 streams are mapped to fragment values. These are merged with an initial value built from
 * the bundle and with a branch that only records analytics. A publish relay keeps nothing, so
 * actions sent while nothing subscribes to states are lost.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationsetup;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import app.helpers.ObservableFilters;

import result.mapping.BooleanFlag;
import result.mapping.FragmentValue;
import result.mapping.ResultTransformer;

import rx.Observable;

import rx.functions.Action1;

public class SetupViewModel extends ViewModel {
    /**
     * The shared source for every branch of states; each branch filters it by action class.
     */
    private final com.jakewharton.rxrelay.PublishRelay<SetupAction> actionRelay;

    final Observable<FragmentValue<SetupFragment, BooleanFlag>> states;
    private final SetupTracker tracker;

    SetupViewModel(Bundle bundle, ProceedSetupInteractor proceedInteractor, CancelSetupInteractor cancelInteractor, SetupTracker tracker) {
        actionRelay = com.jakewharton.rxrelay.PublishRelay.create();

        // On each subscription the bundle value is emitted at once, ahead of any relay-driven
        // state.
        states = Observable.merge(
                Observable.just(SetupAction2.fromBundle(bundle)),
                proceedStates(proceedInteractor),
                cancelStates(cancelInteractor),
                dismissStates());
        this.tracker = tracker;
    }

    private Observable<FragmentValue<SetupFragment, BooleanFlag>> cancelStates(CancelSetupInteractor cancelInteractor) {
        // switchMap drops a running cancel request when another cancel action arrives, before
        // ObservableFilters.distinct and the result transformer are applied.
        return actionRelay.ofType(CancelSetupInput.class)
                .switchMap(i -> runCancel(cancelInteractor, i))
                .compose(ObservableFilters.distinct())
                .compose(ResultTransformer.ResultTransformerBuilder.create(SetupAction2::fromResult, SetupAction2::loading, SetupAction2::fromError));
    }

    private static Observable runCancel(CancelSetupInteractor cancelInteractor, CancelSetupInput i) {
        return cancelInteractor.create(i.toParams());
    }

    private static FragmentValue completedState(ProceedSetupInteractor.SetupCompleted completed) {
        // The completion payload is unused; success always maps to the idle state.
        return SetupAction2.idle();
    }

    private static Observable runProceed(ProceedSetupInteractor proceedInteractor, ProceedSetupInput i) {
        return proceedInteractor.create(i.toParams());
    }

    /**
     * True only when no bundle was given, the one case that records the activate-screen event.
     */
    private static Boolean isBundleMissing(BundlePresence p) {
        return !p.present;
    }

    private void trackActivateShown(BundlePresence p) {
        tracker.trackActivateShown();
    }

    private void trackActivated(ProceedSetupInput p) {
        tracker.trackActivated();
    }

    /**
     * Maps each tracked action to an empty stream, so the analytics branch adds no states.
     */
    private static Observable never(SetupAction setupAction) {
        return Observable.empty();
    }

    private ResultTransformer<ProceedSetupInteractor.SetupCompleted, SetupFragment, BooleanFlag> stateBuilder() {
        // Code 23 errors go to fromPscError, all other errors to fromError, and empty results to
        // loading; this is how ProceedSetupInteractor's verification error reaches the screen.
        return ResultTransformer.ResultTransformerBuilder.of(SetupViewModel::completedState)
                .setEmptyCallback(SetupAction2::loading)
                .setDefaultHandler(SetupAction2::fromError)
                .putErrorHandler(23, SetupAction2::fromPscError)
                .build();
    }

    private Observable<FragmentValue<SetupFragment, BooleanFlag>> proceedStates(ProceedSetupInteractor proceedInteractor) {
        // ProceedSetupInput is also read by the analytics branch, so each proceed action both runs
        // setup and records activation.
        return actionRelay.ofType(ProceedSetupInput.class)
                .switchMap(i -> runProceed(proceedInteractor, i))
                .compose(ObservableFilters.distinct())
                .compose(stateBuilder());
    }

    // Only tracks screen events; emits no states.
    private Observable<FragmentValue<SetupFragment, BooleanFlag>> dismissStates() {
        // The tracking side effects run only while states is subscribed, since they hang off its
        // relay subscriptions.
        return Observable.merge(
                actionRelay.ofType(BundlePresence.class)
                        .filter(SetupViewModel::isBundleMissing)
                        .doOnNext(this::trackActivateShown),
                actionRelay.ofType(ProceedSetupInput.class)
                        .doOnNext(this::trackActivated))
                .flatMap(SetupViewModel::never);
    }

    @NonNull
    public Action1<SetupAction> actions() {
        // Each call of the returned action pushes one action into the relay for the current
        // subscribers.
        return actionRelay.asAction();
    }
}
