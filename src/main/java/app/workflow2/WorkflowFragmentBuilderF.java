package app.workflow2;

import at.ixvalor.android.workflow.ui.fragment.WorkflowWebViewFragment;

import dagger.android.AndroidInjector;

/**
 * Binds AndroidInjector to WorkflowWebViewFragment and adds no methods of its own.
 */
public interface WorkflowFragmentBuilderF extends AndroidInjector<WorkflowWebViewFragment> {

}
