/*
 * Implements LinkAccountService by handing each LinkAccountRequest to the Retrofit authenticate
 * call and returning that Observable unchanged, so the subscriber handles errors and mapping.
 */
package at.ixvalor.android.quaranex;

import at.ixvalor.android.quaranex.domain.LinkAccountRequest;
import at.ixvalor.android.quaranex.domain.LinkAccountResponse;

import app.linking.LinkAccountService;
import rx.Observable;

public class LinkAccountRemoteDataSource implements LinkAccountService {

    private final LinkAccountRetrofitService service;

    public LinkAccountRemoteDataSource(LinkAccountRetrofitService service) {
        this.service = service;
    }

    @Override
    public Observable<LinkAccountResponse> linkAccount(LinkAccountRequest request) {
        return service.authenticate(request);
    }
}
