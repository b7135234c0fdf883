/*
 * Static setters that write dependencies into NextWorkflowFragment fields rather than into a class
 * named after this one.
 */
package at.ixvalor.android.workflow.ui.fragment;

import at.ixvalor.android.core.common.util.ErrorMessageFormatter;
import registration.presenter.WorkflowRouter;

public final class InfoFragmentFields {
  /**
   * setEventHandler stores the WorkflowRouter in the presenter field.
   */
  public static void setEventHandler(NextWorkflowFragment instance,
      WorkflowRouter workflowRouter) {
    instance.presenter = workflowRouter;
  }

  public static void setUtilHelper(NextWorkflowFragment instance,
      ErrorMessageFormatter restApiErrorMessageUtil) {
    instance.restApiErrorMessageUtil = restApiErrorMessageUtil;
  }
}
