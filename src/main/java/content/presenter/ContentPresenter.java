/*
 * Loads web content for a view and shows it. attachView stores the view and then decides between
 * fetching and only hiding the loading state. A fetch runs the use case with the type set earlier
 * through setContentType. ContentLoadCallback hides loading before each value, maps the WebContent
 * through the mapper and passes the result to showContent, while errors go to the view's error
 * handler. When a saved model is found, it is not passed to showContent here.
 */
package content.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import at.ixvalor.android.content.domain.web.WebContentType;
import at.ixvalor.android.content.model.ContentViewModel;
import app.web.content.ContentViewModelMapper;
import app.core2.ManagedSubscriber;
import app.usecase.BaseUseCaseBuilder;
import webcontent.WebContent;

public class ContentPresenter {

    private ContentView view;

    private final BaseUseCaseBuilder<WebContentType> contentUseCase;

    private final ContentViewModelMapper viewModelMapper;

    private WebContentType contentType;

    public ContentPresenter(BaseUseCaseBuilder<WebContentType> contentUseCase,
                            ContentViewModelMapper viewModelMapper) {
        this.contentUseCase = contentUseCase;
        this.viewModelMapper = viewModelMapper;
    }

    public void onRefreshChanged(boolean isRefreshing) {
        //DO NOTHING NOW
    }

    public void setContentType(@NonNull WebContentType contentType) {
        this.contentType = contentType;
    }

    public void attachView(@NonNull ContentView view, Bundle savedInstance) {
        this.view = view;

        // Content is only fetched when no view model was saved.
        ContentViewModel contentViewModel = null;
        if (savedInstance != null) {
            if (savedInstance.containsKey("key_view_model")) {
                contentViewModel = (ContentViewModel) savedInstance.getSerializable
                        ("key_view_model");
            }
        }

        if (contentViewModel == null) {
            fetchContent();
        } else {
            view.hideLoading();
        }
    }

    private void fetchContent() {
        // Reads contentType as it is at this moment, so setContentType must come before
        // attachView; if it was never called, null is passed to the use case.
        contentUseCase.setValue(contentType)
                .subscribe(new ContentLoadCallback().useErrorHandler(view));
    }

    private final class ContentLoadCallback extends ManagedSubscriber<WebContent> {

        @Override
        public void beforeNext() {
            view.hideLoading();
        }

        @Override
        public void onValue(WebContent value) {
            final ContentViewModel viewModel = viewModelMapper.createViewModel(value);
            view.showContent(viewModel);
        }
    }
}
