/*
 * Static setters, each writing one dependency straight into a package-visible MainActivity field
 * with no checks, so a null argument is stored as it is.
 */
package at.ixvalor.android.main;

import at.ixvalor.android.core.common.session.CustomerInMemorySession;
import at.ixvalor.android.feature.iban.IbanDeliveryState;
import at.ixvalor.android.main.startup.StartupManager;

import analytics.AnalyticsTracker;

import app.galririo.GalriRio;

import dagger.android.DispatchingAndroidInjector;

import app.text.Alerter;

public final class MainActivityMembersInjector {
  public static void injectAndroidInjector(MainActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectGalriRio(MainActivity instance,
      GalriRio galriRio) {
    instance.galriRio = galriRio;
  }

  public static void injectIbanDeliveryState(MainActivity instance,
      IbanDeliveryState ibanDeliveryState) {
    // The IbanDeliveryState is kept in the field named orderDataStore.
    instance.orderDataStore = ibanDeliveryState;
  }

  public static void injectAlerter(MainActivity instance, Alerter alerter) {
    // The Alerter is kept in the field named dataHelper.
    instance.dataHelper = alerter;
  }

  public static void injectSession(MainActivity instance, CustomerInMemorySession session) {
    instance.session = session;
  }

  public static void injectStartupManager(MainActivity instance, StartupManager startupManager) {
    instance.startupManager = startupManager;
  }

  public static void injectAnalyticsTracker(MainActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
