package workflow.steps;

/**
 * The first step of a workflow.
 */
public interface FirstStep<T> extends Step<T> {
}
