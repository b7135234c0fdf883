/*
 * Plugs the app's NetworkErrorConverter into Retrofit's error hook, so every RetrofitError is
 * replaced by whatever Throwable the converter returns.
 */
package app.net.retrofit;

import app.error.NetworkErrorConverter;
import retrofit.ErrorHandler;
import retrofit.RetrofitError;

public class RetrofitErrorHandler implements ErrorHandler {

    private final NetworkErrorConverter mapper;

    public RetrofitErrorHandler(NetworkErrorConverter mapper) {
        this.mapper = mapper;
    }

    @Override
    public Throwable handleError(RetrofitError retrofitError) {
        // The returned Throwable is what Retrofit raises to the caller in place of the raw
        // RetrofitError.
        return mapper.convert(retrofitError);
    }
}
