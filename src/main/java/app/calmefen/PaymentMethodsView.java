/*
 * View contract for a payment-method list: a loading indicator, the list of RequestInfo items, a
 * count, errors and refresh requests.
 */
package app.calmefen;

import java.util.List;

import app.callbacks.MvpView;
import app.callbacks.OnIndexListener;
import app.model.request.RequestInfo;

public interface PaymentMethodsView extends MvpView, OnIndexListener {
  void showLoading();

  void hideLoading();

  void showPaymentMethods(List<RequestInfo> paymentsModelList);

  void showError(Throwable throwable);

  void onRefresh();

  void showCount(Integer paymentCount);
}
