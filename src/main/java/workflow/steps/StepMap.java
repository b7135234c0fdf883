package workflow.steps;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * The steps of a workflow by step number; a number without a step of its own gets the default step.
 *
 * @param <T> the steps of the workflow
 */
public final class StepMap<T> {

    private final Step<T> defaultStep;
    private final Map<Integer, DefaultStep<T>> steps;

    public StepMap(@NonNull Step<T> defaultStep, @NonNull Map<Integer, DefaultStep<T>> steps) {
        this.defaultStep = defaultStep;
        this.steps = steps;
    }

    @NonNull
    public T create(int stepNumber, @NonNull Map<String, Object> configuration) {
        Step<T> step = steps.get(stepNumber);
        return (step != null ? step : defaultStep).create(configuration);
    }
}
