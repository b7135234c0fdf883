/*
 * Dagger injector type for ForceAppUpdateActivity.
 */
package app.forceupdate;

import at.ixvalor.android.forceappupdate.ForceAppUpdateActivity;

public interface ForceAppUpdateInjector extends dagger.android.AndroidInjector<ForceAppUpdateActivity> {
}
