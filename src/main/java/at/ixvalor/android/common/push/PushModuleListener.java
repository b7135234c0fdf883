/*
 * Listener that, once the push SDK reports its push module ready, passes the token captured at
 * construction to PscFirebaseMessagingService.setPushToken2 together with that module.
 */
package at.ixvalor.android.common.push;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

/**
 * <p>Push is ready.</p>
 *
 */
public final class PushModuleListener implements PushModuleReadyListener {
  public final String token;

  public PushModuleListener(final String token) {
    this.token = token;
  }

  @Override public void ready(final ModuleInterface module) {
    // The generic ModuleInterface callback falls back to the interface's DefaultImpls behaviour;
    // only the PushModuleInterface overload acts on the token.
    PushModuleReadyListener.DefaultImpls.ready(this, module);
  }

  @Override public final void ready(final PushModuleInterface pushModuleInterface) {
    PscFirebaseMessagingService.setPushToken2(this.token, pushModuleInterface);
  }
}
