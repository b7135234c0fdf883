package app.workflow2;

import at.ixvalor.android.core.common.util.ErrorMessageFormatter;
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;
import at.ixvalor.android.workflow.ui.fragment.JalratorInfoFragment;

import dagger.internal.Preconditions;

/**
 * Static wrapper for the alerter. The fragment and formatter go unchanged to WorkflowModule, and
 * the result passes through Preconditions.checkNotNullFromProvides.
 */
public final class BottomSheetAlerterProvider {
  public static BottomSheetAlerter provideBottomSheetAlerter(JalratorInfoFragment jalratorInfoFragmentProvider,
      ErrorMessageFormatter errorMessageFormatterProvider) {
    return Preconditions.checkNotNullFromProvides(WorkflowModule.provideBottomSheetAlerter(jalratorInfoFragmentProvider, errorMessageFormatterProvider));
  }
}
