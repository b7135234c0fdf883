package registration.presenter;

import org.jetbrains.annotations.NotNull;

import app.callbacks.MvpView;

/**
 * Screen contract for JalratorPresenter: summary, token, retry, error text and exit paths.
 */
public interface JalratorView extends MvpView {

    void showImageUrl(@NotNull String token);

    void showSummary(String summary);

    void finishAction();

    void showRetry();

    void showErrorMessage(String errorMessage);

    void navigateBack();
}
