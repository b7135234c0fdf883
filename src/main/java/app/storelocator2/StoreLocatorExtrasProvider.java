/*
 * Exposes the activity's extras field as is; a null value passes through here, and
 * StoreLocatorExtrasFactory rejects it.
 */
package app.storelocator2;

import android.os.Bundle;

import at.ixvalor.android.storelocator.ui.activity.StoreLocatorActivity;

public final class StoreLocatorExtrasProvider {
     public static Bundle provideExtras(StoreLocatorActivity activity) {
          return activity.extras;
     }
}
