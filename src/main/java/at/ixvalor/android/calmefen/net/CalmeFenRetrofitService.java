/*
 * Retrofit declaration of the code endpoints, each returning an rx Observable: list the available
 * face values, generate a code for a face value, currency and loading type passed as query
 * parameters, and verify a code string passed as the code query parameter. Retrofit builds the
 * implementation, so each method only fixes an HTTP GET path and how its arguments map onto the
 * query string.
 */
package at.ixvalor.android.calmefen.net;

import androidx.annotation.NonNull;

import at.ixvalor.android.calmefen.domain.Code;
import at.ixvalor.android.calmefen.domain.GenerateCodeResponse;
import at.ixvalor.android.calmefen.entity.FaceValueEntity;

import java.math.BigDecimal;
import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface CalmeFenRetrofitService {

    /**
     * Get all available facevalues.
     *
     * @return facevalues
     */
    @GET("/v1/customers/{userName}/calmefen/facevalues")
    @NonNull
    Observable<List<FaceValueEntity>> faceValues();

    /**
     * Generates a code with given facevalue and currency.
     *
     * @return {@link GenerateCodeResponse}
     */
    @GET("/v1/customers/{userName}/calmefen/barcode/generate")
    @NonNull
    Observable<GenerateCodeResponse> generateCode(@Query("faceValue") @NonNull BigDecimal faceValue,
                                        @Query("currency") @NonNull String currency,
                                        @Query("loadingType") @NonNull String loadingType);

    /**
     * Verifies a given code.
     *
     * @return {@link Code}
     */
    @GET("/v1/customers/{userName}/calmefen/barcode/verify")
    @NonNull
    Observable<Code> verifyCode(@Query("code") @NonNull String codeToBeChecked);

}
