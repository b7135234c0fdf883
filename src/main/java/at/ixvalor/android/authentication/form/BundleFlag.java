/*
 * Event recording only whether a Bundle was present, not its contents: fromBundle maps null to
 * false and any bundle to true.
 */
package at.ixvalor.android.authentication.form;

import android.os.Bundle;

import androidx.annotation.Nullable;

class BundleFlag implements AuthenticationEvent {

  final boolean hasBundle;

  BundleFlag(boolean hasBundle) {
    this.hasBundle = hasBundle;
  }

  static BundleFlag fromBundle(@Nullable Bundle bundle) {
    return new BundleFlag(bundle != null);
  }
}
