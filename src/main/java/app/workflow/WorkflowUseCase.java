package app.workflow;

import at.ixvalor.android.workflow.domain.WorkflowDescription;

import app.scheduling.ObserveSchedulerProvider;
import app.scheduling.SubscribeSchedulerProvider;
import app.usecase.UseCase;
import app.flow.WorkflowApiClient;

import rx.Observable;

public class WorkflowUseCase extends UseCase {
	/**
	 * Queried each time the use case builds its observable.
	 */
	private final WorkflowApiClient descriptionSource;

	/**
	 * Constructor for the workflow use case.
	 *
	 * @param descriptionSource  source of the workflow description.
	 * @param subscribeScheduler class that defines in which thread the use-case is run.
	 * @param observeScheduler   class that defines in which thread the result is returned.
	 */
	public WorkflowUseCase(
			final WorkflowApiClient descriptionSource,
			final SubscribeSchedulerProvider subscribeScheduler,
			final ObserveSchedulerProvider observeScheduler) {
		super(subscribeScheduler, observeScheduler);

		this.descriptionSource = descriptionSource;
	}

	/**
	 * Called on every subscribe, so each execution asks the API client for a new observable.
	 */
	@Override
	public Observable<WorkflowDescription> buildObservable() {
		return this.descriptionSource.loadWorkflowDescription();
	}
}
