package workflow.steps;

import androidx.annotation.NonNull;

/**
 * Turns a workflow step into what the screens show it with.
 *
 * @param <T> the steps of the workflow
 * @param <R> the description of a step for the screens
 */
public interface WorkflowMapper<T, R> {

    @NonNull
    R map(@NonNull T step);
}
