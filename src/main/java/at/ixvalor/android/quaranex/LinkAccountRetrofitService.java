/*
 * Retrofit interface that POSTs a LinkAccountRequest as the body to /google-auth/mobile/v2/link
 * and emits the reply as a LinkAccountResponse Observable.
 */
package at.ixvalor.android.quaranex;

import at.ixvalor.android.quaranex.domain.LinkAccountRequest;
import at.ixvalor.android.quaranex.domain.LinkAccountResponse;

import retrofit.http.Body;
import retrofit.http.POST;
import rx.Observable;

public interface LinkAccountRetrofitService {

    @POST("/google-auth/mobile/v2/link")
    Observable<LinkAccountResponse> authenticate(@Body LinkAccountRequest request);

}
