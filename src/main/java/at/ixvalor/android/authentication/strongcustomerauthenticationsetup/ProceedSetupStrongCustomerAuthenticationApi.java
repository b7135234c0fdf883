/*
 * Contract for the proceed step: ProceedSetup pairs the MFA token with the device's public id, and
 * Success carries no data.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationsetup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import at.ixvalor.android.authentication.device.Device;

import rx.Observable;

public interface ProceedSetupStrongCustomerAuthenticationApi {
    @NonNull
    Observable<Success> proceedSetup(@NonNull ProceedSetup proceedSetup);

    @Keep
    final class ProceedSetup {
        public final String mfaToken;
        public final String devicePublicId;

        public ProceedSetup(@NonNull String mfaToken, @NonNull String devicePublicId) {
            this.mfaToken = mfaToken;
            this.devicePublicId = devicePublicId;
        }

        @NonNull
        public static ProceedSetup from(@NonNull Device device, @NonNull ProceedSetupInteractor.ProceedSetupParams params) {
            return new ProceedSetup(params.mfaToken, device.devicePublicId);
        }
    }

    /**
     * Has no fields, so it only signals that the call returned without error.
     */
    @Keep
    final class Success {
        private Success() {
        }

        @NonNull
        public static Success ok() {
            return new Success();
        }
    }
}
