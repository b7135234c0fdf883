package app.workflow2;

import at.ixvalor.android.workflow.ui.fragment.JalratorInfoFragment;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; it only fixes the injected type to JalratorInfoFragment.
 */
public interface JalratorInfoFragmentBuilder extends AndroidInjector<JalratorInfoFragment> {

}
