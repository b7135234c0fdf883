/*
 * Writes the given CustomerProfile straight into the success fragment's tracker field, so the
 * fragment instance must already exist.
 */
package app.activation;

import at.ixvalor.android.feature.mastercard.activation.MastercardActivationSuccessFragment;

import tracking.CustomerProfile;

public final class ActivationFragmentInjector {
  public static void injectCustomerProfile(MastercardActivationSuccessFragment instance, CustomerProfile customerProfile) {
    instance.tracker = customerProfile;
  }
}
