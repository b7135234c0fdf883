package app.storelocator.view;

import android.location.Location;

import androidx.annotation.NonNull;

import java.util.List;

import app.callbacks.MvpView;
import at.ixvalor.android.common.location.GoogleAPIConnectionException;
import at.ixvalor.android.storelocator.model.StoreModel;

import com.google.android.gms.common.api.Status;

/**
 * The store locator screen as StoreLocatorPresenter drives it: loading states, the stores found
 * around the current location, paging, and the location errors.
 */
public interface StoreLocatorView extends MvpView {

    /** Shows the page (0 map, 1 list) the screen was opened on. */
    void restorePosition(int position);

    void reset();

    void showInitialLoading();

    void hideLoading();

    int getStoreCount();

    void showLocation(@NonNull Location location);

    void setStores(@NonNull List<StoreModel> stores);

    void showEmptyState();

    void showPageLoading();

    void appendStores(@NonNull List<StoreModel> stores);

    void hidePageLoading();

    void showPageError();

    void selectStore(@NonNull StoreModel store);

    void showConnectionError(@NonNull GoogleAPIConnectionException error);

    void showNoLocation();

    void showResolution(@NonNull Status status);

    void showError(@NonNull Throwable error);
}
