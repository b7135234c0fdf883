/*
 * Declares the remote call that links an account, with responses emitted as an RxJava Observable.
 */
package app.linking;

import at.ixvalor.android.quaranex.domain.LinkAccountRequest;
import at.ixvalor.android.quaranex.domain.LinkAccountResponse;

import rx.Observable;

public interface LinkAccountService {
    Observable<LinkAccountResponse> linkAccount(LinkAccountRequest request);
}
