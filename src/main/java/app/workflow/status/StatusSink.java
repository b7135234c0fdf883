/*
 * Receives status flags to apply; the flags argument must be non-null.
 */
package app.workflow.status;

import androidx.annotation.NonNull;

public interface StatusSink {
    void apply(@NonNull WorkflowRepository.StatusFlags status);
}
