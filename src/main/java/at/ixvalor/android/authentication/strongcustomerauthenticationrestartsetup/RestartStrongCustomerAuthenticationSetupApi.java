package at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import rx.Observable;

/**
 * Provides the restart strong customer authentication setup API.
 */
public interface RestartStrongCustomerAuthenticationSetupApi {

    /**
     * Restarts SCA setup by sending request to the server.
     *
     * @param apiRequest {@link ApiRequest}
     * @return Observable of {@link Void}
     */
    @NonNull
    Observable<Void> restartSetup(@NonNull final ApiRequest apiRequest);


    @Keep
    public static final class ApiRequest {
        /**
         * Passed unchanged as the Authorization header of the restart call.
         */
        public final String mfaToken;

        /**
         * Creates a request object to restart strong customer authentication setup.
         *
         * @param mfaToken to restart strong customer authentication setup.
         */
        public ApiRequest(@NonNull String mfaToken) {
            this.mfaToken = mfaToken;
        }

        /**
         * Create a {@link  ApiRequest} out of the {@link RestartSetupUseCase.RestartSetupRequest}
         *
         * @param request The request from the usecase
         * @return the api request
         */
        @NonNull
        public static ApiRequest from(@NonNull final RestartSetupUseCase.RestartSetupRequest request) {
            // Only the token is carried over; the use-case request holds nothing else.
            return new ApiRequest(request.mfaToken);
        }
    }
}
