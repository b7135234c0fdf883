/*
 * Drives a store locator screen: it loads nearby stations around the device location, shows them
 * on a StoreLocatorView, pages in more as the list scrolls, and sends analytics for user actions.
 * attach must come before any load or click because those paths use the view. A first load through
 * refresh or retry runs storesUseCase with LocationCallback, which stores the resolved
 * coordinates. Later pages run a use case from the provider around those coordinates, so paging
 * needs a successful first load. onPause cancels both use cases' subscriptions.
 */
package app.storelocator4;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.analytics.StoreLocatorTracker;
import app.core2.ManagedSubscriber;
import javax.inject.Provider;
import app.stations.NearbyStationsByRadiusUseCase;
import app.stations.NearbyStationsUseCase;
import app.stations.Station;
import app.storelocator.view.StoreLocatorView;
import app.storelocator3.LocationMapper;
import app.storelocator3.StoreModelMapper;
import app.usecase.BaseUseCaseBuilder;

import at.ixvalor.android.common.location.GoogleAPIConnectionException;
import at.ixvalor.android.common.location.LatLng;
import at.ixvalor.android.common.location.NoLocationAvailableException;
import at.ixvalor.android.storelocator.model.StoreModel;
import at.ixvalor.android.storelocator.ui.adapter.StoreListAdapter;
import at.ixvalor.android.storelocator.ui.component.InfiniteScrollingWrapper;
import at.ixvalor.android.storelocator.ui.layout.StoresMapLayout;

import com.google.android.gms.common.api.ResolvableApiException;

import java.util.List;

public class StoreLocatorPresenter implements InfiniteScrollingWrapper.OnMoreListener, StoreListAdapter.Delegate, StoresMapLayout.InfoWindowDelegate {
    
    /**
     * The arguments supply the radius, the calmefen-only filter and the restored list position,
     * each read with a default.
     */
    private final Bundle args;
    private final BaseUseCaseBuilder<NearbyStationsUseCase.Params> storesUseCase;
    private final Provider<BaseUseCaseBuilder<NearbyStationsByRadiusUseCase.Params>> pagedUseCase;
    private final StoreModelMapper modelMapper;
    private final LocationMapper locationMapper;
    private final StoreLocatorTracker tracker;
    /**
     * Set by attach and nulled by detach. Loads, clicks and both callbacks dereference it, so they
     * need an attached view.
     */
    private StoreLocatorView view;
    /**
     * Stays null until LocationCallback delivers a value. loadNextPage reads its latitude and
     * longitude.
     */
    private LatLng locationState;

    public StoreLocatorPresenter(@NonNull Bundle args, @NonNull BaseUseCaseBuilder<NearbyStationsUseCase.Params> storesUseCase, @NonNull Provider<BaseUseCaseBuilder<NearbyStationsByRadiusUseCase.Params>> pagedUseCase, @NonNull StoreModelMapper modelMapper, @NonNull LocationMapper locationMapper,
          @NonNull StoreLocatorTracker tracker) {
        this.storesUseCase = storesUseCase;
        this.pagedUseCase = pagedUseCase;
        this.modelMapper = modelMapper;
        this.locationMapper = locationMapper;
        this.tracker = tracker;
        this.args = args;
    }

    private void onFinished() {
        // The first load asks for 10 stores. Radius and the calmefen filter come from args, with
        // defaults 50000.0 and false. loadNextPage must read the same keys so later pages use the
        // same filter.
        final NearbyStationsUseCase.Params params = new NearbyStationsUseCase.Params(10, args.getDouble("key_radius", 50000.0), args.getBoolean("key_calmefen_enabled_only", false));
        storesUseCase.setValue(params).subscribe(new LocationCallback().useErrorHandler(view));
    }

    private void loadNextPage(int page) {
        view.showPageLoading();
        // Pages use the same size of 10 as the first load. For example, page 2 with the defaults
        // asks for 10 stations within 50000.0 around locationState, without the calmefen-only
        // filter.
        final NearbyStationsByRadiusUseCase.Params params = new NearbyStationsByRadiusUseCase.Params(page, 10, locationState.latitude, locationState.longitude, args.getDouble("key_radius", 50000.0), args.getBoolean("key_calmefen_enabled_only", false));
        pagedUseCase.get().setValue(params).subscribe(new NextPageCallback().useErrorHandler(view));
    }

    public void detach() {
        this.view = null;
    }

    public void refresh() {
        // Unlike retry, refresh also shows the initial loading indicator.
        view.reset();
        view.showInitialLoading();
        onFinished();
    }

    public void retry() {
        // retry records the retry in analytics, then reloads without calling showInitialLoading.
        tracker.trackRetry();
        view.reset();
        onFinished();
    }

    public void onModeChanged(int newMode) {
        // Mode 1 counts as list mode and mode 0 as map mode. Any other value sends no event.
        if (newMode == 1) tracker.trackListMode();
        else if (newMode == 0) tracker.trackMapMode();
    }

    public void onPause() {
        cancelLoading();
    }

    public void refreshIfNeeded(boolean hasErrorBeforePause) {
        // A reload happens when an error was shown before the pause or no stores are loaded. For
        // example, returning with 5 stores and no earlier error does nothing.
        if (hasErrorBeforePause || view.getStoreCount() == 0) {
            refresh();
        }
    }

    public void attach(@NonNull StoreLocatorView view) {
        this.view = view;
        // When the arguments carry no saved position, the view restores position 1.
        view.restorePosition(args.getInt("key_extra_position", 1));
    }

    public void cancelLoading() {
        // Both use cases drop their subscriptions, so results arriving after onPause are not
        // delivered to these callbacks.
        storesUseCase.clearSubscriptions();
        pagedUseCase.get().clearSubscriptions();
    }

    @Override
    public void onInfoWindowClick(@NonNull StoreModel model) {
        tracker.trackInfoWindowClick(model.name);
        view.selectStore(model);
    }

    @Override
    public void onItemClicked(@NonNull StoreModel model) {
        tracker.trackItemClick(model.name);
        view.selectStore(model);
    }

    @Override
    public void onMoreAsked(int page) {
        tracker.trackLoadMore();
        loadNextPage(page);
    }

    private final class NextPageCallback extends ManagedSubscriber<List<Station>> {
        @Override
        public void onUnhandledError(Throwable e) {
            view.showPageError();
        }

        @Override
        public void onValue(List<Station> value) {
            final List<StoreModel> list = modelMapper.mapStores(value);
            // An empty page appends nothing, but the page loading indicator is hidden either way.
            if (!value.isEmpty()) {
                view.appendStores(list);
            }
            view.hidePageLoading();
        }
    }

    private final class LocationCallback extends ManagedSubscriber<NearbyStationsUseCase.Result> {
        @Override
        public void onUnhandledError(Throwable e) {
            // Errors are checked by type in this order, and anything unmatched falls through to
            // the generic showError. A ResolvableApiException hands its Status to the view.
            if (e instanceof GoogleAPIConnectionException) {
                view.showConnectionError((GoogleAPIConnectionException) e);
            } else if (e instanceof NoLocationAvailableException) {
                view.showNoLocation();
            } else if (e instanceof ResolvableApiException) {
                view.showResolution(((ResolvableApiException) e).getStatus());
            } else {
                view.showError(e);
            }
        }

        @Override
        public void beforeNext() {
            view.hideLoading();
        }

        @Override
        public void onValue(NearbyStationsUseCase.Result value) {
            // The coordinates are stored before anything is shown, so later pages center on this
            // same location.
            locationState = value.getCoordinates();
            view.showLocation(locationMapper.toLocation(value.location));
            showStores(value.stations);
        }

        private void showStores(List<Station> stations) {
            // A null station list is treated like an empty one and shows the empty state.
            if (stations == null || stations.isEmpty()) {
                view.showEmptyState();
            } else {
                view.setStores(modelMapper.mapStores(stations));
            }
        }
    }
}
