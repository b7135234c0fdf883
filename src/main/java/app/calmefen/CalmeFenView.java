/*
 * View contract that joins LinkAccountView and ActionView and adds display of an amount code,
 * messages, a confirm dialog, and empty, code-entry and success states.
 */
package app.calmefen;

import at.ixvalor.android.calmefen.model.AmountCodeModel;

public interface CalmeFenView extends LinkAccountView, ActionView {


  void showAmountCode(AmountCodeModel model);

  void showMessage(String text);

  void showAmountCodeWithMessage(AmountCodeModel amountCode, String text);

  void showConfirmDialog(String headerDialog, String messageDialog, Boolean resetPin);

  void dismiss();

  void showEmptyState();

  void showCodeEntry();

  void showSuccess();

  @Override
  void onFinish2();
}
