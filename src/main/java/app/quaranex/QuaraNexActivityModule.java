/*
 * Supplies a BundleMap for the given Activity by delegating to the QuaraNexBundleModule singleton,
 * and throws if that provider returns null.
 */
package app.quaranex;

import android.app.Activity;

import app.helpers.BundleMap;

import dagger.internal.Preconditions;

public final class QuaraNexActivityModule {

  public static BundleMap provideLinkAccountBinding(Activity activity) {
    return Preconditions.checkNotNull(QuaraNexBundleModule.INSTANCE.provideBundleMap(activity));
  }
}
