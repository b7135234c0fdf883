/*
 * Static setters that fill WorkflowWebViewFragment's package-visible injection fields.
 * handleExternalUrl's link tracking reads deepLinkResolver and trackingHelper, so both must be set
 * before any link is handled, and androidInjector() returns whatever androidInjector holds.
 */
package at.ixvalor.android.workflow.ui.fragment;

import auth.SessionStateHolder;
import dagger.android.DispatchingAndroidInjector;
import app.helpers.CookieReader;

public final class WorkflowWebViewFragmentFields {
  public static void setTrackingHelper(WorkflowWebViewFragment instance,
      SessionStateHolder trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }

  public static void setAndroidInjector(WorkflowWebViewFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void setDeepLinkResolver(WorkflowWebViewFragment instance,
      CookieReader deepLinkResolver) {
    instance.deepLinkResolver = deepLinkResolver;
  }
}
