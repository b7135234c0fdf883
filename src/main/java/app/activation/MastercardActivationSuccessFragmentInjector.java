/*
 * Declares injection of dependencies into an already created MastercardActivationSuccessFragment
 * instance.
 */
package app.activation;

import at.ixvalor.android.feature.mastercard.activation.MastercardActivationSuccessFragment;

public interface MastercardActivationSuccessFragmentInjector {
  void inject(MastercardActivationSuccessFragment arg0);
}
