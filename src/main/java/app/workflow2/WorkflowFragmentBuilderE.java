package app.workflow2;

import at.ixvalor.android.workflow.ui.fragment.BlankFragment;

import dagger.android.AndroidInjector;

/**
 * Binds AndroidInjector to BlankFragment and adds no methods of its own.
 */
public interface WorkflowFragmentBuilderE extends AndroidInjector<BlankFragment> {

}
