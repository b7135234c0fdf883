/*
 * View contract for showing a content view model and hiding the loading state.
 */
package content.presenter;

import at.ixvalor.android.content.model.ContentViewModel;
import app.callbacks.MvpView;

public interface ContentView extends MvpView {

    void showContent(ContentViewModel model);

    void hideLoading();
}
