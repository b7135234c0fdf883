package app.storelocator.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.ixvalor.android.LayoutResources;
import at.ixvalor.android.ViewIds;
import at.ixvalor.android.storelocator.model.StoreModel;
import at.ixvalor.android.storelocator.ui.component.StoreCardContentView;

import coil.Coil;
import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

import java.util.Objects;

import java.util.Map;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.Marker;

/**
 * This adapter builds the info view shown for a store.
 */
public class StoreCardAdapter implements GoogleMap.InfoWindowAdapter {

	/**
	 * logoUrl is the most recently requested logo URL, logo is the last drawable loaded, and
	 * pendingStore is the marker waiting for it.
	 */
	private String logoUrl = null;
	private Drawable logo = null;
	private Marker pendingStore = null;

	private final Map<Marker, StoreModel> stores;
	private final Context context;

	private final ImageRequest.Listener logoCallback =  new ImageRequest.Listener() {
		@Override
		public void onCancel(@NonNull ImageRequest request) {

		}
		@Override
		public void onSuccess(@NonNull ImageRequest request, @NonNull SuccessResult result) {
			// Responses for an older URL are dropped, so only the latest request can set the logo
			// and refresh the card.
			if (pendingStore != null && Objects.equals(logoUrl, request.getData())) {
				logo = result.getDrawable();
				updateStoreInfo(pendingStore);
			}
		}
		@Override
		public void onStart(@NonNull ImageRequest request){}
		@Override
		public void onError(@NonNull ImageRequest request, @NonNull ErrorResult result){}
	};

	public StoreCardAdapter(Context context, Map<Marker, StoreModel> stores) {
		this.stores = stores;
		this.context = context;
	}

	private boolean isStoreMissing(Marker marker) {
		return stores.get(marker) == null;
	}

	private void updateStoreInfo(Marker marker) {
		// The marker is refreshed only when marker.isInfoWindowShown() is true.
		if (marker.isInfoWindowShown()) {
			marker.hideInfoWindow();
			marker.showInfoWindow();
		}
	}

	@Nullable
	@Override
	public View getInfoWindow(@NonNull Marker marker) {
		/*
		 * we do not have to inflate a separate layout since we already inflate the info view within getInfoContents().
		 **/
		return null;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getInfoContents(@NonNull Marker marker) {
		View infoContent;
		StoreModel store = stores.get(marker);

		// A marker with no store, or one mapped to null, gets the empty layout.
		if (isStoreMissing(marker)) {
			infoContent = LayoutInflater.from(context).inflate(LayoutResources.store_info_empty, null);
		}
		else {
			infoContent = LayoutInflater.from(context).inflate(LayoutResources.store_info, null);
			StoreCardContentView storeContent = infoContent.findViewById(ViewIds.store_card_content);
			storeContent.bindStore(store, false, false);

			if (store.getLogoUrl() != null) {

				// Be careful when comparing string references, a Url string can reference the same string but is uses a different instance. So we can't use referential equality/equality operator here!
				if (!Objects.equals(logoUrl, store.getLogoUrl())) {
					// A new URL starts a download. The card is shown now without a logo and is
					// redrawn from onSuccess.
					pendingStore = marker;
					logoUrl = store.getLogoUrl();

					ImageRequest request = new ImageRequest.Builder(context)
							.data(store.getLogoUrl())
							.allowHardware(false)
							.listener(logoCallback)
							.build();
					Coil.imageLoader(context).enqueue(request);
				} else {
					// The URL is unchanged, so the loaded drawable is reused. If it has not
					// arrived yet, the card shows no logo until onSuccess.
					if (logo != null) {
						storeContent.setLogo(logo);
					}
				}
			}
		}

		return infoContent;
	}
}
