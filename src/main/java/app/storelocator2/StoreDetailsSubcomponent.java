/*
 * Dagger Android injector for StoreDetailsActivity; it only binds the target type.
 */
package app.storelocator2;

import at.ixvalor.android.storelocator.ui.activity.StoreDetailsActivity;

import dagger.android.AndroidInjector;

public interface StoreDetailsSubcomponent extends AndroidInjector<StoreDetailsActivity> {
}
