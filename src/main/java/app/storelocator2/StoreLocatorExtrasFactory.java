/*
 * Returns the StoreLocatorActivity extras obtained through StoreLocatorExtrasProvider, and throws
 * instead of returning null when the activity has no extras.
 */
package app.storelocator2;

import android.os.Bundle;

import at.ixvalor.android.storelocator.ui.activity.StoreLocatorActivity;

import dagger.internal.Preconditions;

public final class StoreLocatorExtrasFactory {
     public static Bundle provideExtras(StoreLocatorActivity activity) {
          return Preconditions.checkNotNull(
               StoreLocatorExtrasProvider.provideExtras(activity));
     }
}
