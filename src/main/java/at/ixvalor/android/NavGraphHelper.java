package at.ixvalor.android;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class NavGraphHelper {

  /**
   * Returns directions that carry only an action id, not a graph object. The id is the same one
   * NavGraphProvider.createNavGraph uses.
   */
  @NonNull
  public static NavDirections createNavGraph() {
    return new ActionOnlyNavDirections(LayoutIds.navigationAction);
  }
}
