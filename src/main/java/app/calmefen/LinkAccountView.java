/*
 * View contract for linking an account: shows a company name and user id, and receives submit,
 * reset and load-error events.
 */
package app.calmefen;

import app.callbacks.MvpView;
import app.callbacks.OnIndexListener;
import app.callback.Callback;

public interface LinkAccountView extends MvpView, OnIndexListener, Callback {
  void showDetails(String companyName, String userId);

  void onSubmit();

  void onReset();

  void onLoadError(Throwable throwable);
}
