package app.workflow2;

import at.ixvalor.android.workflow.ui.fragment.NextWorkflowFragment;

import dagger.android.AndroidInjector;

/**
 * Binds AndroidInjector to NextWorkflowFragment and adds no methods of its own.
 */
public interface WorkflowFragmentBuilderD extends AndroidInjector<NextWorkflowFragment> {

}
