package app.workflow2;

import at.ixvalor.android.workflow.ui.fragment.AddScanReferenceFragment;

import dagger.android.AndroidInjector;

/**
 * Binds AndroidInjector to AddScanReferenceFragment and adds no methods of its own.
 */
public interface WorkflowFragmentBuilderA extends AndroidInjector<AddScanReferenceFragment> {

}
