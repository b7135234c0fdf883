package workflow.steps;

/**
 * The second step of a workflow.
 */
public interface SecondStep<T> extends Step<T> {
}
