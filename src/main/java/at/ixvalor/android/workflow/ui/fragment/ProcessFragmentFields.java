/*
 * Single static setter, named setDialog, that stores a WorkflowPresenter in
 * AddScanReferenceFragment's jalratorAddScanReferencePresenter field.
 */
package at.ixvalor.android.workflow.ui.fragment;

import registration.presenter.WorkflowPresenter;

public final class ProcessFragmentFields {
  public static void setDialog(AddScanReferenceFragment instance, WorkflowPresenter workflowPresenter) {
    instance.jalratorAddScanReferencePresenter = workflowPresenter;
  }
}
