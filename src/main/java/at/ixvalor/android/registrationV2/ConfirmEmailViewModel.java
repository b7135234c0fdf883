/*
 * Builds the confirmation result stream for ConfirmEmailFragment. On subscription it creates one
 * request from the fragment arguments and runs it through the injected transformer. It then
 * filters the results with ObservableFilters.distinct and maps data, empty and error results to
 * the matching ConfirmEmailResultAction.
 */
package at.ixvalor.android.registrationV2;

import androidx.lifecycle.ViewModel;

import app.helpers.ObservableFilters;
import app.usecase.Result2;
import result.mapping.BooleanFlag;
import result.mapping.FragmentValue;
import result.mapping.ResultTransformer;

import rx.Observable;

public class ConfirmEmailViewModel extends ViewModel {

  final Observable< FragmentValue<ConfirmEmailFragment, BooleanFlag>> resultStream;

  ConfirmEmailViewModel(
          ConfirmEmailFragmentArgs args,
          Observable.Transformer<ConfirmEmailRequest, Result2<String>> confirmEmailTransformer
  ) {
    // defer waits until subscription to build the request, and builds a new one for each
    // subscription.
    resultStream = Observable.defer(() -> buildRequest(args))
            .compose(confirmEmailTransformer)
            .compose(ObservableFilters.distinct())
            .compose(ResultTransformer.ResultTransformerBuilder.create(
                    ConfirmEmailResultAction::navigateToWebView,
                    ConfirmEmailResultAction::emptyResult,

                    ConfirmEmailResultAction::errorResult)
            );
  }

  private static Observable<ConfirmEmailRequest> buildRequest(ConfirmEmailFragmentArgs args) {
    ConfirmEmailRequest emailRequest = new ConfirmEmailRequest.ConfirmEmailRequestBuilder()
            .setRegistrationReference(args.getRegistrationReference())
            .setVerificationCode(args.getVerificationCode())
            .build();

    return Observable.just(emailRequest);
  }
}
