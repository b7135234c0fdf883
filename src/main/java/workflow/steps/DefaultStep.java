package workflow.steps;

/**
 * The step of a workflow for a step number without a step of its own.
 */
public interface DefaultStep<T> extends Step<T> {
}
