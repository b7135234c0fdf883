/*
 * Turns fragment events and repeated status checks into one stream of screen steps. Arguments are
 * parsed once at construction. The fragment feeds holder objects into a single relay through
 * events(). Each branch of state picks its own holder type with ofType.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationchallenge

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.scheduling.CombinedSchedulerProvider
import at.ixvalor.android.authentication.shared.AuthenticationSuccessMessageProcessorTransformer
import at.ixvalor.android.authentication.shared.AuthenticationSuccessMessageProcessorTransformer.AuthenticationSuccessMessage
import com.jakewharton.rxrelay.PublishRelay
import result.mapping.FragmentValue
import rx.Observable
import rx.functions.Action1
import java.util.concurrent.TimeUnit

/**
 * Waits for the login to be confirmed on the registered device: asks for the verification status
 * every [POLL_INTERVAL_SECONDS] until it was accepted, and handles the screen's alternatives
 * (SMS code instead, set up again, remember this device).
 */
class PollPushNotificationVerificationViewModel(
    arguments: Bundle,
    private val statusApi: PollPushNotificationVerificationStatusApi,
    private val fallbackSmsApi: FallbackSmsApi,
    private val transformer: AuthenticationSuccessMessageProcessorTransformer,
    private val schedulers: CombinedSchedulerProvider,
) : ViewModel() {

    /**
     * fromBundle throws IllegalArgumentException when "args" is absent, so the view model cannot
     * be built from such a bundle.
     */
    private val args = PollPushNotificationVerificationFragmentArgs.fromBundle(arguments).args
    /**
     * A PublishRelay only passes events to current subscribers. Events sent before state is
     * subscribed are lost, and events of other types are matched by no branch.
     */
    private val eventRelay: PublishRelay<Any> = PublishRelay.create()

    // Read by every status request, so a switch toggled while waiting counts for the confirmation.
    @Volatile
    private var addAsTrustedDevice = false

    /**
     * The merged observables are cold. Each subscription to state starts its own poll timer and
     * emits DeviceInfo first.
     */
    val state: Observable<FragmentValue<PollPushNotificationVerificationStatusFragment, PollPushNotificationVerificationState>> =
        Observable.merge(
            Observable.just(PollPushNotificationVerificationState.DeviceInfo(args.deviceName, args.phoneNumber)),
            pollStatus(),
            requestSmsCode(),
            Observable.merge(restartSetup(), rememberDevice()),
        )

    /**
     * Ticks run at 0, 3, 6 … seconds. concatMap keeps one request in flight. Pending replies are
     * empty, so first() takes the first accepted reply and unsubscribes the timer, ending the
     * polling. A request error also ends it, as a Failed step.
     */
    private fun pollStatus(): Observable<PollPushNotificationVerificationState.UiStep> =
        Observable.interval(0, POLL_INTERVAL_SECONDS, TimeUnit.SECONDS, schedulers.subscribeScheduler)
            .concatMap { statusApi.status(args.mfaToken, addAsTrustedDevice) }
            .first()
            .map(AuthenticationSuccessMessage::fromPollResponse)
            .compose(transformer)
            .map<PollPushNotificationVerificationState.UiStep> { PollPushNotificationVerificationState.Authenticated(it) }
            .onErrorReturn { PollPushNotificationVerificationState.Failed(it) }
            .compose(schedulers.schedulersTransformer())

    /**
     * switchMap drops a running request when the user taps again. startWith shows Loading first.
     * If the call completes with no item, last() raises an error, which becomes a Failed step.
     */
    private fun requestSmsCode(): Observable<PollPushNotificationVerificationState.UiStep> =
        eventRelay.ofType(MfaTokenHolder::class.java)
            .switchMap { holder ->
                fallbackSmsApi.requestSmsCode(holder.mfaToken)
                    .last()
                    .map<PollPushNotificationVerificationState.UiStep> { PollPushNotificationVerificationState.SmsRequested() }
                    .startWith(PollPushNotificationVerificationState.Loading())
                    .onErrorReturn { PollPushNotificationVerificationState.Failed(it) }
                    .compose(schedulers.schedulersTransformer())
            }

    /**
     * No scheduler transform here; the step is emitted on the thread that pushed the event.
     */
    private fun restartSetup(): Observable<PollPushNotificationVerificationState.UiStep> =
        eventRelay.ofType(ActivationTokenHolder::class.java)
            .map { PollPushNotificationVerificationState.RestartSetup(it.mfaToken) }

    // Only stores the flag; emits no step.
    private fun rememberDevice(): Observable<PollPushNotificationVerificationState.UiStep> =
        eventRelay.ofType(TokenWithTrustFlag::class.java)
            .doOnNext { addAsTrustedDevice = it.addAsTrustedDevice }
            .flatMap { Observable.empty<PollPushNotificationVerificationState.UiStep>() }

    /**
     * The fragment pushes MfaTokenHolder, ActivationTokenHolder and TokenWithTrustFlag instances
     * through this action.
     */
    fun events(): Action1<Any> = eventRelay.asAction()

    companion object {
        // Seconds between status requests; the first request goes out at once.
        const val POLL_INTERVAL_SECONDS = 3L
    }
}
