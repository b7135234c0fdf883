/*
 * Puts the given UpdateInfo into the activity's tracker field, replacing any value already there.
 */
package app.update;

import at.ixvalor.android.forceappupdate.ForceAppUpdateActivity;

import app.forceupdate.UpdateInfo;

public final class ForceUpdateHelper {

    public static void attachUpdateInfo(final ForceAppUpdateActivity forceAppUpdateActivity, final UpdateInfo updateInfo) {
        forceAppUpdateActivity.tracker = updateInfo;
    }
}
