/*
 * Drives the biometric setup screen as one stream of UiModels built from SetupEvents pushed in
 * through getEvents. The relay routes each event by type to one of four branches. Availability
 * events yield the initial progress and prompt models, or a no-biometrics model. Cipher events run
 * CipherAuthenticator, boolean events persist the setting and yield a skipped model, and error
 * events become message models.
 */
package at.ixvalor.android.authentication.biometrics.setup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import app.biometrics.CipherAuthenticator;

import app.crypto.CipherProvider;

import app.helpers.ObservableFilters;

import result.mapping.DeprecatedResultFunc;

import app.resources2.ResourceIds;

import rx.Observable;

import rx.functions.Action1;

import app.usecase.Result2;

public class SetupBiometricAuthenticationViewModel extends ViewModel {

    /**
     * PublishRelay delivers only to current subscribers, so events sent before uiModels is
     * subscribed are dropped.
     */
    private final com.jakewharton.rxrelay.PublishRelay<SetupEvent> events = com.jakewharton.rxrelay.PublishRelay.create();
    /*package*/ final Observable<UiModel> uiModels;

    SetupBiometricAuthenticationViewModel(CipherProvider config,
                                          CipherAuthenticator cipherAuthenticator,
                                          SetupBiometricAuthenticationUseCase impl) {
        // Subscribing to uiModels subscribes all four branches to the relay; with two subscribers,
        // each event runs its branch's work twice.
        this.uiModels = Observable.merge(setupStream(impl),
                availabilityStream(config),
                authenticateStream(cipherAuthenticator),
                messageStream());
    }

    private Observable<UiModel> authenticateStream(CipherAuthenticator cipherAuthenticator) {
        return events.ofType(CipherSetupEvent.class)
                .switchMap(event -> authenticateCipher(cipherAuthenticator, event))
                .compose(ObservableFilters.distinct())
                .map(stateMapper());
    }

    private Observable<UiModel> messageStream() {
        return events.ofType(SetupErrorEvent.class).map(SetupBiometricAuthenticationViewModel::toMessageModel);
    }

    /**
     * Its empty callback gives inProgress, its value mapper gives activateSuccess, and its default
     * handler gives the activation_error resource.
     */
    private DeprecatedResultFunc<String, UiModel> stateMapper() {
        return new DeprecatedResultFunc.DeprecatedResultFuncBuilder<String, UiModel>()
                .setEmptyCallback(UiModel::inProgress)
                .setValueMapper(SetupBiometricAuthenticationViewModel::toSuccessModel)
                .setDefaultHandler(SetupBiometricAuthenticationViewModel::toErrorModel)
                .build();
    }

    private static UiModel toMessageModel(SetupErrorEvent it) {
        return UiModel.withErrorMsg(it.message.toString());
    }

    private static UiModel toSuccessModel(String __) {
        return UiModel.activateSuccess();
    }

    private static UiModel toErrorModel(Throwable __) {
        return UiModel.withErrorRes(ResourceIds.activation_error);
    }

    private static Observable initialModels(CipherProvider cipherProvider) {
        return Observable.just(UiModel.inProgress(), UiModel.showBiometricPrompt(cipherProvider));
    }

    private static SetupBiometricAuthenticationUseCase.SetupRequest toSetupRequest(BooleanSetupEvent it) {
        return new SetupBiometricAuthenticationUseCase.SetupRequest(it.success);
    }

    /**
     * The result is ignored, so enabling and disabling both end in the skipped model.
     */
    private static UiModel toFinishedModel(Result2 result) {
        return UiModel.skipped();
    }

    private Observable<UiModel> availabilityStream(CipherProvider cipherProvider) {
        // defer builds the inProgress and showBiometricPrompt models only when the transformed
        // stream is subscribed.
        return events.ofType(SetupAvailabilityEvent.class).compose(ObservableFilters.transformWith(Observable.defer(() -> initialModels(cipherProvider))));
    }

    private static Observable authenticateCipher(CipherAuthenticator cipherAuthenticator, CipherSetupEvent event) {
        return cipherAuthenticator.create(event.cipher);
    }

    private Observable<UiModel> setupStream(SetupBiometricAuthenticationUseCase impl) {
        return events.ofType(BooleanSetupEvent.class)
                .map(SetupBiometricAuthenticationViewModel::toSetupRequest)
                .switchMap(impl::create)
                .map(SetupBiometricAuthenticationViewModel::toFinishedModel);
    }

    @NonNull
    public Action1<SetupEvent> getEvents() {
        // asAction lets callers push events without access to the relay's output stream.
        return events.asAction();
    }
}
