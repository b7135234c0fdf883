package app.storelocator2;

import android.os.Bundle;

import at.ixvalor.android.storelocator.ui.activity.StoreLocatorActivity;

import app.di.Factory;
import app.di.Preconditions;

public final class StoreLocatorExtrasFactory implements Factory {
     /**
      * The activity's extras pass a not-null check before they are provided.
      */
     public static Bundle provideExtras(StoreLocatorActivity activity) {
          return Preconditions.checkNotNull(
               StoreLocatorExtrasProvider.provideExtras(activity));
     }
}
