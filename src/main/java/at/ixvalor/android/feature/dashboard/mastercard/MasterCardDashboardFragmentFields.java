/*
 * Static setters that injection code calls to write dependencies straight into
 * MasterCardDashboardFragment fields, one field per setter. There is no null check, so a null
 * argument is stored as is. Setter and parameter names often differ from the field filled. For
 * example, setPresenter fills customerEligibleToOrderCardTracker, setRepository fills
 * inactiveCardAndExpectedDeliveryDateExpiredTracker, setApiService fills inactiveCardTracker, and
 * setConfig fills tracker.
 */
package at.ixvalor.android.feature.dashboard.mastercard;

import at.ixvalor.android.core.common.session.CustomerSession;
import at.ixvalor.android.feature.dashboard.DashboardCallbacks;

import app.analytics.adjust.ActivationListener;
import app.analytics.adjust.OrderTracking;
import app.analytics.adjust.TopUpListener;
import app.analytics.adjust.TopUpTracking;
import app.analytics.adjust.UpgradeTracking;
import app.text.Alerter;

/**
 * The target fields must be visible from this package, because each setter assigns them directly.
 */
public final class MasterCardDashboardFragmentFields {
  public static void setAnalyticsTracker(MasterCardDashboardFragment instance,
      Alerter analyticsTracker) {
    instance.externalTracker = analyticsTracker;
  }

  public static void setPresenter(MasterCardDashboardFragment instance,
      OrderTracking presenter) {
    instance.customerEligibleToOrderCardTracker = presenter;
  }

  public static void setSessionManager(MasterCardDashboardFragment instance,
      CustomerSession sessionManager) {
    instance.customerSession = sessionManager;
  }

  public static void setRepository(MasterCardDashboardFragment instance,
      ActivationListener repository) {
    instance.inactiveCardAndExpectedDeliveryDateExpiredTracker = repository;
  }

  public static void setApiService(MasterCardDashboardFragment instance,
      TopUpListener apiService) {
    instance.inactiveCardTracker = apiService;
  }

  public static void setDashboardNavigator(MasterCardDashboardFragment instance,
      DashboardCallbacks dashboardNavigator) {
    instance.navigator = dashboardNavigator;
  }

  public static void setPreferences(MasterCardDashboardFragment instance,
      UpgradeTracking preferences) {
    instance.promoTracker = preferences;
  }

  public static void setConfig(MasterCardDashboardFragment instance, TopUpTracking config) {
    instance.tracker = config;
  }
}
