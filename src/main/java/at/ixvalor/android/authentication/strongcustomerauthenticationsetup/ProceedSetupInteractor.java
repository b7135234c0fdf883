/*
 * Completes setup as a stream of Result2 states. create fetches the Device, uploads it with the
 * MFA token, and calls proceed with the device's public id only after that upload succeeds;
 * success becomes a SetupCompleted data result, preceded by an empty result. An error with PSC
 * code 23 first triggers a verification submission using the limited JWT carried by the error,
 * after which that original error is still emitted as the result; other errors become error
 * results directly.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationsetup;

import androidx.annotation.NonNull;

import app.scheduling.CombinedSchedulerProvider;
import app.usecase.ObservableFactory;
import app.usecase.Result2;

import at.ixvalor.android.authentication.device.Device;
import at.ixvalor.android.authentication.device.DeviceProvider;
import at.ixvalor.android.authentication.strongcustomerauthenticationverification.PushNotificationVerificationApi;
import at.ixvalor.android.authentication.strongcustomerauthenticationverification.Verification;
import at.ixvalor.android.authentication.strongcustomerauthenticationverification.VerificationSubmitter;
import at.ixvalor.android.core.network.error.PscError;

import java.util.Objects;

import rx.Observable;

public class ProceedSetupInteractor implements ObservableFactory<Result2<ProceedSetupInteractor.SetupCompleted>, ProceedSetupInteractor.ProceedSetupParams> {
    private final ProceedSetupStrongCustomerAuthenticationApi api;
    private final DeviceProvider deviceProvider;
    private final DeviceApi deviceApi;
    private final VerificationSubmitter verificationService;
    private final CombinedSchedulerProvider schedulers;

    public ProceedSetupInteractor(@NonNull ProceedSetupStrongCustomerAuthenticationApi api,
                                  @NonNull DeviceProvider deviceProvider,
                                  @NonNull DeviceApi deviceApi,
                                  @NonNull VerificationSubmitter verificationService,
                                  @NonNull CombinedSchedulerProvider schedulers) {
        this.api = api;
        this.deviceProvider = deviceProvider;
        this.deviceApi = deviceApi;
        this.verificationService = verificationService;
        this.schedulers = schedulers;
    }

    // On error 23 a verification is submitted with the limited token; the error is still passed on.
    private Observable<Result2<SetupCompleted>> recoverFromError(Throwable error) {
        // For code 23 the submission stream replaces the error and yields one error result per
        // submit response; if the submit itself fails, the onErrorReturn in create turns that
        // failure into the error result.
        if (isVerificationRequired(error)) {
            return requestVerification(error)
                    .map(response -> toErrorResult(error, response));
        }
        return Observable.just(Result2.<SetupCompleted>ofError(error));
    }

    /**
     * Pure indirection; the work is in updateDeviceThenProceed.
     */
    private Observable<ProceedSetupStrongCustomerAuthenticationApi.Success> proceedWithDevice(ProceedSetupParams params, Device device) {
        return updateDeviceThenProceed(params, device);
    }

    /**
     * The device-update Success is ignored; it only forces proceed to wait for the update.
     */
    private Observable<ProceedSetupStrongCustomerAuthenticationApi.Success> proceedSetupFor(Device input, ProceedSetupParams params, DeviceApi.Success success) {
        return api.proceedSetup(ProceedSetupStrongCustomerAuthenticationApi.ProceedSetup.from(input, params));
    }

    private Observable<ProceedSetupStrongCustomerAuthenticationApi.Success> updateDeviceThenProceed(ProceedSetupParams params, Device device) {
        // A device without a token fails with NullPointerException before any request; thrown
        // inside the flatMap in create, it ends up as an error result.
        Objects.requireNonNull(device.deviceToken, "Device token is null, but is required!");
        // flatMap starts the proceed call for each emission of the update, so proceed never runs
        // when the update fails.
        return deviceApi.updateDevice(DeviceApi.UpdateDevice.from(device, params))
                .flatMap(success -> proceedSetupFor(device, params, success));
    }

    private static Result2<SetupCompleted> toCompleted(ProceedSetupStrongCustomerAuthenticationApi.Success success) {
        return Result2.ofData(SetupCompleted.create());
    }

    private Observable<PushNotificationVerificationApi.Response> requestVerification(Throwable error) {
        // The cast holds because recoverFromError calls this only after isVerificationRequired has
        // confirmed a PscError.
        final PscError pscError = (PscError) error;
        // The limited JWT is read from the error's extra under the key limitedJwt and wrapped by
        // Verification.accept.
        final Verification verification = Verification.accept(pscError.getExtra("limitedJwt"));
        return verificationService.submit(verification);
    }

    private static boolean isVerificationRequired(Throwable error) {
        // A PscError with any other code, or any other Throwable, goes straight to an error
        // result.
        return error instanceof PscError && ((PscError) error).getCodeInt() == 23;
    }

    /**
     * The verification response is dropped, so the screen still gets the original code 23 error,
     * which SetupViewModel routes to its own handler.
     */
    private static Result2<SetupCompleted> toErrorResult(Throwable error, PushNotificationVerificationApi.Response response) {
        return Result2.ofError(error);
    }

    @NonNull
    @Override
    public Observable<Result2<SetupCompleted>> create(@NonNull ProceedSetupParams params) {
        // The empty result marks loading. observeOn delivers items and errors on the subscribe
        // scheduler, so recoverFromError and the verification subscription start there;
        // onErrorReturn then catches failures of that recovery stream itself.
        return deviceProvider.getDevice()
                .flatMap(device -> proceedWithDevice(params, device))
                .map(ProceedSetupInteractor::toCompleted)
                .startWith(Result2.newEmpty())
                .observeOn(schedulers.getSubscribeScheduler())
                .onErrorResumeNext(this::recoverFromError)
                .onErrorReturn(Result2::ofError)
                .compose(schedulers.schedulersTransformer());
    }

    /**
     * Field-less marker of success; the view model maps it to the idle state.
     */
    public static final class SetupCompleted {
        private SetupCompleted() {
        }

        @NonNull
        public static SetupCompleted create() {
            return new SetupCompleted();
        }
    }

    /**
     * Input for create, holding the MFA token used for both the device update and the proceed
     * call.
     */
    public static class ProceedSetupParams {
        public final String mfaToken;

        public ProceedSetupParams(@NonNull String mfaToken) {
            this.mfaToken = mfaToken;
        }
    }
}
