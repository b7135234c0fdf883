package app.workflow2;

import at.ixvalor.android.workflow.ui.fragment.StartFragment;

import dagger.android.AndroidInjector;

/**
 * Binds AndroidInjector to StartFragment and adds no methods of its own.
 */
public interface WorkflowFragmentBuilderB extends AndroidInjector<StartFragment> {

}
