/*
 * Records only whether a Bundle was non-null, as a SetupAction; the view model records the
 * activate-screen event when it was absent.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationsetup;

import android.os.Bundle;

import androidx.annotation.Nullable;

final class BundlePresence implements SetupAction {
    final boolean present;

    private BundlePresence(boolean present) {
        this.present = present;
    }

    static BundlePresence fromBundle(@Nullable Bundle bundle) {
        return new BundlePresence(bundle != null);
    }
}
