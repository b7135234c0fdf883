/*
 * Gives callers the workflow use case, which WorkflowModule builds from the API client and the
 * subscribe and observe scheduler providers.
 */
package app.workflow2;

import app.scheduling.ObserveSchedulerProvider;
import app.scheduling.SubscribeSchedulerProvider;
import app.usecase.UseCase;

import dagger.internal.Preconditions;
import app.flow.WorkflowApiClient;

/**
 * Static wrapper around WorkflowModule.provideWorkflowRepository; the result passes through
 * Preconditions.checkNotNullFromProvides before being returned.
 */
public final class WorkflowRepositoryProvider {
  /**
   * The arguments are forwarded in the same order, and a null result throws NullPointerException
   * instead of being returned.
   */
  public static UseCase provideWorkflowRepository(WorkflowApiClient workflowApiProvider, SubscribeSchedulerProvider subscribeSchedulerProvider,
      ObserveSchedulerProvider observeSchedulerProvider) {
    return Preconditions.checkNotNullFromProvides(WorkflowModule.provideWorkflowRepository(workflowApiProvider, subscribeSchedulerProvider, observeSchedulerProvider));
  }
}
