package app.navigation;

import android.app.Activity;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import at.ixvalor.android.core.common.util.InputMethodUtils;

public class HomeNavigation {

	/**
	 * Handles the selection of a menu item. For the home item the keyboard is hidden, the activity is finished and
	 * {@code finish} is returned. Any other item is passed to the callback.
	 */
	public static boolean handleHomeNavigation(@NonNull final Activity activity, @NonNull MenuItem item, final boolean finish, @NonNull MenuItemCallback callback) {
		// android.R.id.home is the id of the action bar up/home button; every other item is left
		// to the callback.
		if (isHomeItem(item)) {
			// hide keyboard
			InputMethodUtils.hideKeyboard(activity);
			// finish activity
			activity.finish();
			// Returns the caller's flag rather than true, so the caller decides whether the event
			// counts as consumed.
			return finish;
		}
		return callback.onItemSelected(item);
	}

	/**
	 * Callback for menu items other than the home item.
	 */
	@FunctionalInterface
	public interface MenuItemCallback {
		boolean onItemSelected(@NonNull MenuItem item);
	}

	private static boolean isHomeItem(MenuItem item) {
		return item.getItemId() == android.R.id.home;
	}

}
