package at.ixvalor.android;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import resources2.LayoutIds;

public class NavGraphProvider {

  /**
   * Returns directions that carry only an action id, not a graph object. A new instance is made on
   * each call and it has no arguments.
   */
  @NonNull
  public static NavDirections actionGlobalFeedbackNavGraph() {
    // Uses the same action id as NavGraphHelper.actionGlobalFeedbackNavGraph, so changing
    // LayoutIds.navigationAction changes both.
    return new ActionOnlyNavDirections(LayoutIds.navigationAction);
  }
}
