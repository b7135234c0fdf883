/*
 * Adapts a WorkflowStepHandler to ObservableBuilder: each build() returns the handler's
 * workflow-description Observable as is, adding no scheduling or caching.
 */
package app.workflow;

import at.ixvalor.android.workflow.domain.WorkflowDescription;

import app.usecase.ObservableBuilder;
import app.flow.WorkflowStepHandler;

import rx.Observable;

public class WorkflowDescriptionProvider implements ObservableBuilder<WorkflowDescription> {
	private final WorkflowStepHandler provider;

	public WorkflowDescriptionProvider(final WorkflowStepHandler provider) {
		this.provider = provider;
	}

	@Override
	public Observable<WorkflowDescription> build() {
		return provider.loadWorkflowDescription();
	}
}
