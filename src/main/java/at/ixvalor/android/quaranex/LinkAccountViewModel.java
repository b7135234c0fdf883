/*
 * Produces the account-link state stream. It reads gspAuthenticationRequest from the BundleMap,
 * builds a LinkAccountRequest, calls LinkAccountUseCase.create with it, and maps each result into
 * a LinkAccountState through the reducer that stateReducer builds.
 */
package at.ixvalor.android.quaranex;

import androidx.lifecycle.ViewModel;

import at.ixvalor.android.quaranex.domain.LinkAccountRequest;
import at.ixvalor.android.quaranex.domain.LinkAccountResponse;

import app.helpers.BundleMap;
import app.helpers.ObservableFilters;
import app.linking.LinkAccountUseCase;
import result.mapping.DeprecatedResultFunc;
import rx.Observable;

public class LinkAccountViewModel extends ViewModel {

    final Observable<LinkAccountState> state;

    LinkAccountViewModel(LinkAccountUseCase interactor, BundleMap data) {

        // defer holds off building the request and calling the use case until someone subscribes,
        // and it repeats that work for each new subscription.
        state = Observable.defer(() -> requestAuthentication(data, interactor))
                .compose(ObservableFilters.distinct())
                .map(stateReducer());
    }

    private static Observable requestAuthentication(BundleMap data, LinkAccountUseCase interactor) {
        // Throws ClassCastException if the stored value is not a String.
        String request = (String) data.get("gspAuthenticationRequest");
        LinkAccountRequest linkAccountRequest = LinkAccountRequest.aLinkAccountRequest()
                .setGspAuthenticationRequest(request)
                .build();
        return interactor.create(linkAccountRequest);
    }

    private DeprecatedResultFunc<LinkAccountResponse, LinkAccountState> stateReducer() {
        // Wires the reducer: the empty callback gives inProgressState, values go through
        // mapResponse, code 401700104 goes to mapError, error actions go to forceAppUpdate, and
        // failed is the default handler.
        return new DeprecatedResultFunc.DeprecatedResultFuncBuilder<LinkAccountResponse, LinkAccountState>()
                .setEmptyCallback(LinkAccountState::inProgressState)
                .setValueMapper(LinkAccountViewModel::mapResponse)
                .setDefaultHandler(LinkAccountState::failed)
                .putErrorHandler(401700104, LinkAccountViewModel::mapError)
                .putErrorActionHandler(LinkAccountState::forceAppUpdate)
                .build();
    }

    private static LinkAccountState mapResponse(LinkAccountResponse response) {
        // Only the gspAuthenticationResponse is kept; linked() expects it to be non-null.
        return LinkAccountState.linked(response.getGspAuthenticationResponse());
    }

    private static LinkAccountState mapError(Throwable throwable) {
        // Error code 401700104 ends the flow as cancelled
        return LinkAccountState.cancelled();
    }
}
