/*
 * Turns events pushed through events() into one stream of fragment UI actions. A single relay fans
 * each event out by type: BundleFlag starts a biometric prompt, LoginForm is split by isValid
 * between validation and password login, and CipherBundle drives biometric login. Both login
 * streams are merged and mapped into success, loading or per-error-code states. Nothing flows
 * until state is subscribed, and the relay does not replay, so events sent earlier are lost.
 */
package at.ixvalor.android.authentication.form

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import app.helpers.ObservableFilters
import app.usecase.Result2
import at.ixvalor.android.authentication.biometrics.BiometricAuthenticationUseCase
import at.ixvalor.android.authentication.biometrics.StartBiometricAuthentication
import at.ixvalor.android.core.common.authentication.AuthenticationResult
import com.jakewharton.rxrelay.PublishRelay
import result.mapping.BooleanFlag
import result.mapping.FragmentValue
import result.mapping.ResultTransformer
import rx.Observable
import rx.functions.Action1

class AuthenticationViewModel(
    authenticateUserWithPassword: AuthenticationFlow,
    authenticateUserWithBiometrics: BiometricAuthenticationUseCase,
    startBiometricAuthentication: StartBiometricAuthentication
) : ViewModel() {
    /**
     * Must stay above state: property initializers run top to bottom and the stream builders read
     * this relay, so moving it below state would leave it null during construction.
     */
    private val eventRelay: PublishRelay<AuthenticationEvent> = PublishRelay.create()

    // UI state merged from the biometric prompt, form validation and authentication results
    val state: Observable<FragmentValue<AuthenticationFragment, BooleanFlag>> =
        Observable.merge(
            showBiometricPrompt(startBiometricAuthentication),
            validateSubmitLoginEvent(),
            combineAuthenticationStreams(
                authenticateUserWithPassword,
                authenticateUserWithBiometrics
            )
        )

    /**
     * Suppresses the lint API-level check for the biometric calls. Only BundleFlag events without
     * a bundle start a prompt, and switchMap unsubscribes from a prompt still being built when the
     * next event arrives.
     */
    @SuppressLint("NewApi")
    private fun showBiometricPrompt(
        startBiometricAuthentication: StartBiometricAuthentication
    ): Observable<FragmentValue<AuthenticationFragment, BooleanFlag>> =
        eventRelay.ofType(BundleFlag::class.java)
            .filter { !it.hasBundle }
            .switchMap { startBiometricAuthentication.build() }
            .map(AuthenticationUiAction::ofCipher)

    /**
     * Keeps only invalid forms, the mirror of the filter in withUsernameAndPassword, so an invalid
     * submit never reaches the password login.
     */
    private fun validateSubmitLoginEvent(): Observable<FragmentValue<AuthenticationFragment, BooleanFlag>> =
        eventRelay.ofType(LoginForm::class.java)
            .filter { !it.isValid() }
            .compose(ObservableFilters.transformWith(Observable.empty()))

    /**
     * Wraps each bundle's cipher and arguments in a crypto request; switchMap abandons an earlier
     * biometric login when a new bundle comes in.
     */
    private fun withBiometrics(
        authenticateUserWithBiometrics: BiometricAuthenticationUseCase
    ): Observable<Result2<AuthenticationResult>> =
        eventRelay.ofType(CipherBundle::class.java)
            .map {
                BiometricAuthenticationUseCase.CryptoRequest(
                    it.cipher,
                    it.arguments
                )
            }
            .switchMap(authenticateUserWithBiometrics::create)

    /**
     * Valid forms become credentials for the password flow, again through switchMap, so only the
     * latest submit's result is kept.
     */
    private fun withUsernameAndPassword(
        authenticateUserWithPassword: AuthenticationFlow
    ): Observable<Result2<AuthenticationResult>> =
        eventRelay.ofType(LoginForm::class.java)
            .filter(LoginForm::isValid)
            .map(LoginForm::toCredentials)
            .switchMap(authenticateUserWithPassword::create)

    /**
     * Both login paths share one result pipeline, so biometric and password outcomes map to the
     * same UI states.
     */
    private fun combineAuthenticationStreams(
        authenticateUserWithPassword: AuthenticationFlow,
        authenticateUserWithBiometrics: BiometricAuthenticationUseCase
    ): Observable<FragmentValue<AuthenticationFragment, BooleanFlag>> =
        Observable.merge(
            withUsernameAndPassword(authenticateUserWithPassword),
            withBiometrics(authenticateUserWithBiometrics)
        )
            .compose(ObservableFilters.distinct())
            .compose(buildStateMapper())

    // Error codes 6, 23 and 26 get their own UI states, every other error the generic one
    private fun buildStateMapper(): ResultTransformer<AuthenticationResult, AuthenticationFragment, BooleanFlag> =
        ResultTransformer.ResultTransformerBuilder.of(this::toSuccessState)
            .setEmptyCallback(this::toLoadingState)
            .setDefaultHandler(this::toGenericErrorState)
            .putErrorHandler(6, this::toNetworkErrorState)
            .putErrorHandler(23, this::toAuthErrorState)
            .putErrorHandler(26, this::toBlockedState)
            .build()

    private fun toSuccessState(result: AuthenticationResult): AuthenticationUiAction =
        AuthenticationUiAction.ofResult(result)
    /**
     * Backs setEmptyCallback, so the empty result case shows the default action.
     */
    private fun toLoadingState(): AuthenticationUiAction = AuthenticationUiAction.ofDefault()
    private fun toNetworkErrorState(e: Throwable): AuthenticationUiAction =
        AuthenticationUiAction.ofMfaChallenge(e)

    private fun toAuthErrorState(e: Throwable): AuthenticationUiAction =
        AuthenticationUiAction.ofDeviceVerification(e)

    private fun toBlockedState(e: Throwable): AuthenticationUiAction =
        AuthenticationUiAction.ofSetupMandatory(e)

    private fun toGenericErrorState(e: Throwable): AuthenticationUiAction =
        AuthenticationUiAction.ofError(e)

    /**
     * Each call publishes the event to the relay's current subscribers only; nothing is buffered
     * for later ones.
     */
    fun events(): Action1<AuthenticationEvent> =
        eventRelay.asAction()
}
