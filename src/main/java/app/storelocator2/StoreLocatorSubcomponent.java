/*
 * Dagger Android injector bound to StoreLocatorActivity, declaring nothing beyond the target type.
 */
package app.storelocator2;

import at.ixvalor.android.storelocator.ui.activity.StoreLocatorActivity;

import dagger.android.AndroidInjector;

public interface StoreLocatorSubcomponent extends AndroidInjector<StoreLocatorActivity> {
}
