/*
 * Contract for uploading the current device during setup: UpdateDevice pairs the MFA token with
 * the Device, and a field-less Success signals that the call went through.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationsetup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import at.ixvalor.android.authentication.device.Device;

import rx.Observable;

public interface DeviceApi {
    @NonNull
    Observable<Success> updateDevice(@NonNull UpdateDevice updateDevice);

    @Keep
    class UpdateDevice {
        public final String mfaToken;
        public final Device device;

        public UpdateDevice(@NonNull String mfaToken, @NonNull Device device) {
            this.mfaToken = mfaToken;
            this.device = device;
        }

        /**
         * Takes the token from the proceed parameters, so the device update and the later proceed
         * call use the same token.
         */
        @NonNull
        public static UpdateDevice from(@NonNull Device device, @NonNull ProceedSetupInteractor.ProceedSetupParams params) {
            return new UpdateDevice(params.mfaToken, device);
        }
    }

    /**
     * Holds no data; it only marks completion so the proceed call can be chained after it.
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
