/*
 * Callbacks for a screen that shows loading and errors and reacts to retry, back, close and
 * cancel.
 */
package app.calmefen;

public interface LoadingErrorView {

    void showLoading();

    void hideLoading();

    void showError(Throwable throwable);

    void onRetry();

    void onBack();

    void onClose();

    void onCancel();
}
