package at.ixvalor.android;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import resources2.LayoutIds;

public class NavGraphHelper {

  /**
   * Returns directions that carry only an action id, not a graph object. The id is the same one
   * NavGraphProvider.actionGlobalFeedbackNavGraph uses.
   */
  @NonNull
  public static NavDirections actionGlobalFeedbackNavGraph() {
    return new ActionOnlyNavDirections(LayoutIds.navigationAction);
  }
}
