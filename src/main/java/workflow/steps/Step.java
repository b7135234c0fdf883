package workflow.steps;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Makes one step of a workflow from the step's configuration (the server's action extras).
 *
 * @param <T> the steps of the workflow
 */
public interface Step<T> {

    @NonNull
    T create(@NonNull Map<String, Object> configuration);
}
