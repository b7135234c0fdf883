/*
 * Callbacks for session outcomes, each receiving a distinct workflow state type for success,
 * error, cancellation and update.
 */
package app.session;

import androidx.annotation.NonNull;

import workflow.state.ErrorWorkflowState;
import workflow.state.LoadingWorkflowState;
import workflow.state.RestErrorWorkflowState;
import workflow.state.SuccessWorkflowState;

public interface SessionListener {

  void onSuccess(@NonNull SuccessWorkflowState state);

  void onError(@NonNull ErrorWorkflowState state);

  /**
   * Cancellation delivers a loading state rather than an error state, and updates carry a REST
   * error state.
   */
  void onCancel(@NonNull LoadingWorkflowState state);

  void onUpdate(@NonNull RestErrorWorkflowState state);
}
