package workflow.steps;

/**
 * The third step of a workflow.
 */
public interface ThirdStep<T> extends Step<T> {
}
