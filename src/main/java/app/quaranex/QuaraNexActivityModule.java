package app.quaranex;

import android.app.Activity;

import app.helpers.BundleMap;

import app.di.Factory;
import app.di.Preconditions;

public final class QuaraNexActivityModule implements Factory {

  /**
   * The bundle module's result passes a not-null check before it is provided.
   */
  public static BundleMap provideLinkAccountBinding(Activity activity) {
    return Preconditions.checkNotNull(QuaraNexBundleModule.INSTANCE.provideBundleMap(activity));
  }
}
